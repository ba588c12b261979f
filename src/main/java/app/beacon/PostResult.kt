/*
 * Outcomes postEvents reports, one for each case it distinguishes.
 */
package app.beacon

enum class PostResult {
    Success,
    Unauthorized,
    NetworkIssue,
    Unknown
}
