package com.streaming.app.di.component

import analytics.events.AnalyticsConfig

/**
 * Supplies the configuration the analytics trackers are set up with.
 */
interface CompanionAnalyticsComponent {
    val analyticsConfig: AnalyticsConfig
}
