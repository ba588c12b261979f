/*
 * Closed set of navigation targets; each subclass's class selects the resolver that turns it into
 * an intent.
 */
package app.navigation.key

import app.navigation.args.StreamingActivityArgs

sealed class IntentKey {
    object EmptyKey : IntentKey()

    data class StreamingActivityKey(
        val streamingActivityArgs: StreamingActivityArgs,
    ) : IntentKey()

    data class AuthenticationActivityKey(
        val shouldLogout: Boolean
    ) : IntentKey()
}
