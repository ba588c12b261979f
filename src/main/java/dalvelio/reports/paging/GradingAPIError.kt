/*
 * Plain pair of error code and message describing a failed grading report load.
 */
package dalvelio.reports.paging

internal data class GradingAPIError(val errorCode: Int, val errorMessage: String)
