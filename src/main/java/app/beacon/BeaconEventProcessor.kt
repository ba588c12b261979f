/*
 * Wraps the Retrofit BeaconApi, exposing it only within this module.
 */
package app.beacon

import app.beacon.api.BeaconApi

class BeaconEventProcessor(internal val beaconAPI: BeaconApi)
