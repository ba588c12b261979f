package com.streaming.app.di.component;

import analytics.events.AnalyticsConfig;

import java.util.Collections;

/**
 * Holds one AnalyticsConfig per component: every tracker enabled, not in debug mode, with this
 * app's tracker keys and no extra trackers.
 */
public final class DaggerCompanionAnalyticsComponent implements CompanionAnalyticsComponent {
	public final AnalyticsConfig analyticsConfig;

	private DaggerCompanionAnalyticsComponent() {
		// Arguments follow AnalyticsConfig's constructor: debug, the four enabled flags, the
		// AppsFlyer dev key, the CleverTap account id and token, appsflyerKey, customerId,
		// customerEmail and trackers.
		this.analyticsConfig = new AnalyticsConfig(false, true, true, true, true, "YOUR_APPSFLYER_DEV_KEY",
				"YOUR_CLEVERTAP_ACCOUNT_ID", "YOUR_CLEVERTAP_ACCOUNT_TOKEN", null, "", "", Collections.emptyList());
	}

	public static CompanionAnalyticsComponent create() {
		return new DaggerCompanionAnalyticsComponent();
	}

	@Override
	public AnalyticsConfig getAnalyticsConfig() {
		return analyticsConfig;
	}
}
