/*
 * Exception that carries a GradingAPIError so it can be returned inside a paging LoadResult.Error.
 */
package dalvelio.reports.paging

internal class GradingApiException(val error: GradingAPIError) : Exception()
