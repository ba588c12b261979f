/*
 * The two outcomes a delivery decision can choose between.
 */
package app.beacon.delivery

enum class DeliveryAction {
    Enqueue,
    Delete,
    ;
}
