/*
 * Lists the two kick reasons: manual kick and disconnection.
 */
package profile.kick

enum class KickReason {
    MANUAL_KICK,
    DISCONNECTION
}
