/*
 * A strategy that decides, per beacon, whether its events are enqueued or deleted.
 */
package app.beacon.policy

import app.beacon.Beacon
import app.beacon.delivery.DeliveryAction

interface EventPolicy {
    @Throws(InterruptedException::class)
    fun decide(beacon: Beacon): DeliveryAction
}
