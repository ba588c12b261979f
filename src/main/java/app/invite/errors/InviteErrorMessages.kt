/*
 * Lookup table from server invite error identifiers to string resource ids. A lookup for an
 * identifier that is not listed returns null.
 */
package app.invite.errors

import com.valmelin.android.R

/**
 * Maps server-side invite error identifiers to the string resources shown for them.
 */
object InviteErrorMessages {
    /**
     * Several identifiers may share one message resource.
     */
    val messages: Map<String, Int> = mapOf(
        "invalid_userid" to R.string.invite_error_invalid_userid,
        "not_connected_as_host" to R.string.invite_error_not_connected_as_host,
        "invited_user_not_found" to R.string.invite_error_invited_user_not_found,
        "already_hosting" to R.string.invite_error_already_hosting,
        "host_limit_reached" to R.string.invite_error_full_house,
        "internal_server_error" to R.string.invite_error_full_house,
        "already_invited" to R.string.invite_error_already_inviting,
    )
}
