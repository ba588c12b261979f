/*
 * Callback that receives the new access and refresh tokens after a successful refresh.
 */
package app.auth.refresh

interface TokenRefreshListener {
    fun onTokensRefreshed(accessToken: String, refreshToken: String)
}
