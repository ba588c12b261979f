/*
 * Declares BeaconContract as an interface with no members of its own.
 */
package app.beacon.contract

interface BeaconContract
