/*
 * Holds the swappable EventPolicy, DeleteEventPolicy until setUnauthorizedHandler replaces it.
 */
package app.beacon

import app.beacon.persistent.HeaderStore
import app.beacon.policy.DeleteEventPolicy
import app.beacon.policy.EventPolicy

class AuthHolder(private val headerStore: HeaderStore) {
    var headers : EventPolicy = DeleteEventPolicy()
}
