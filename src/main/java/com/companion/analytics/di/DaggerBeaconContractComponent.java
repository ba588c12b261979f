/*
 * Builds the analytics event tracker once per component. The factory checks that all four inputs
 * are non-null, and the constructor then creates an AnalyticsEventTracker from them plus a new
 * DeviceInfo for the application. getEventListener returns that same instance on every call.
 */
package com.companion.analytics.di;

import android.app.Application;

import analytics.events.AnalyticsConfig;
import analytics.events.AnalyticsEventTracker;
import analytics.events.EventListener;
import analytics.events.LiveEventInfo;
import app.beacon.Beacon;
import app.common.support.DeviceInfo;

import java.util.Objects;

/**
 * Holds one AnalyticsEventTracker per component, built when the component is created.
 */
public final class DaggerBeaconContractComponent implements BeaconContractComponent {
	public final EventListener eventListener;

	private DaggerBeaconContractComponent(Application application, LiveEventInfo customerProvider,
			AnalyticsConfig analyticsConfig, Beacon beacon) {
		this.eventListener = new AnalyticsEventTracker(application, analyticsConfig, new DeviceInfo(application),
				customerProvider, beacon);
	}

	/**
	 * Each call returns a new Factory; it holds no state, so any instance works the same.
	 */
	public static BeaconContractComponent.Factory factory() {
		return new Factory();
	}

	@Override
	public EventListener getEventListener() {
		return eventListener;
	}

	private static final class Factory implements BeaconContractComponent.Factory {
		@Override
		public BeaconContractComponent create(Application application, LiveEventInfo customerProvider,
				AnalyticsConfig analyticsConfig, Beacon beacon) {
			// A null input throws NullPointerException here, before any tracker or DeviceInfo is
			// built.
			Objects.requireNonNull(application);
			Objects.requireNonNull(customerProvider);
			Objects.requireNonNull(analyticsConfig);
			Objects.requireNonNull(beacon);
			return new DaggerBeaconContractComponent(application, customerProvider, analyticsConfig, beacon);
		}
	}
}
