package com.companion.analytics.di

import analytics.events.AnalyticsConfig
import analytics.events.EventListener
import analytics.events.LiveEventInfo
import android.app.Application
import app.beacon.Beacon

/**
 * Supplies the analytics event tracker, built from the application, the session values the app
 * provides, the analytics configuration and the beacon.
 */
interface BeaconContractComponent {
    val eventListener: EventListener

    interface Factory {
        fun create(
            application: Application,
            customerProvider: LiveEventInfo,
            analyticsConfig: AnalyticsConfig,
            beacon: Beacon,
        ): BeaconContractComponent
    }
}
