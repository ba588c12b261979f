/*
 * A policy that sends every beacon's events to deletion and never enqueues them.
 */
package app.beacon.policy

import app.beacon.Beacon
import app.beacon.delivery.DeliveryAction

internal class DeleteEventPolicy : EventPolicy {
    override fun decide(beacon: Beacon): DeliveryAction = DeliveryAction.Delete
}
