/*
 * Boots the app's dependency graphs and background services and serves as the Android injector,
 * remote config source, live event info and token refresh listener. onCreate runs in a fixed
 * order: it initializes Firebase, builds the analytics component, then the beacon contract
 * component, and then the main component that consumes its eventListener. After field injection it
 * wires the network callback, WorkManager with a delegating worker factory, unauthorized handling,
 * periodic beacon work and notification channels. Remote config is built lazily from
 * FirebaseRemoteConfig, and a per-process session id tags live events and beacon headers.
 */
package com.valmelin.android

import app.constants.BackendSetting
import android.app.Application
import android.os.Build
import android.util.Log

import analytics.events.LiveEventInfo
import com.companion.analytics.di.BeaconContractComponent
import com.companion.analytics.di.DaggerBeaconContractComponent
import app.beacon.Beacon
import app.beacon.worker.BeaconWorkerFactory
import agora.placeholder.AgoraPlaceholder
import app.auth.common.AuthStub
import app.auth.refresh.ValmeLinUnauthorizedHandler
import app.auth.refresh.TokenRefreshListener
import app.common.support.NetworkMonitor
import app.common.support.NetworkStateCallback
import app.notification.NotificationChannels
import app.constants.Tags
import app.di.factory.EmptyMarker
import app.di.component.AppComponent
import com.streaming.app.di.component.CompanionAnalyticsComponent
import com.streaming.app.di.component.DaggerCompanionAnalyticsComponent
import app.di.component.ValmeLinComponent
import app.di.provider.PreferencesModule
import app.error.factory.ErrorFactory
import app.remoteconfig.ConfigProvider
import app.remoteconfig.provider.SourceHolder
import app.remoteconfig.source.FirebaseConfigSource
import app.remoteconfig.source.RemoteConfigSource
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import viewmodel.util.Placeholder
import work.factory.DelegatingWorkerFactory as WorkInjectorFactory

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import io.agora.rtc.RtcEngine
import io.alterac.blurkit.BlurKit

import java.util.UUID

import javax.inject.Inject

import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import androidx.core.app.NotificationManagerCompat

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import timber.log.Timber

class ValmeLin: Application(), HasAndroidInjector, ConfigComponent, TokenRefreshListener, LiveEventInfo {

    companion object {
        /**
         * Generated once when the class is loaded, so getLiveEventUuid and the appSession header
         * share one id per process, and a new process gets a new id.
         */
        private val appSessionId: String = UUID.randomUUID().toString()
    }

    /**
     * These fields stay unset until appComponent.inject(this) in onCreate; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var networkUtils: NetworkMonitor
    @Inject
    lateinit var beacon: Beacon
    @Inject
    lateinit var valmeLinUnauthorizedHandler: ValmeLinUnauthorizedHandler
    @Inject
    lateinit var workInjectorFactory: WorkInjectorFactory

    /**
     * RemoteConfigSupplier is the initializer here, so FirebaseRemoteConfig is fetched on first
     * use rather than when the application is constructed.
     */
    private val remoteConfigHolder = lazy(RemoteConfigSupplier)
    /**
     * Chains on the holder above: the first remoteConfig() call forces both lazies, and later
     * calls return the same source.
     */
    private val analyticsTrackerHolder = lazy { remoteConfigHolder.value.sourceProvider.source }
    /**
     * First forced in onCreate while building the beacon contract component; lazy's default
     * synchronized mode creates it at most once.
     */
    private val beaconHolder = lazy { Beacon(this, BackendSetting.resolve("https://telemetry.example/beacon/")) }
    private lateinit var appComponent: ValmeLinComponent
    private lateinit var companionAnalyticsComponent: CompanionAnalyticsComponent
    private lateinit var appInjector: BeaconContractComponent

    override fun getLiveEventUuid(): String = appSessionId

    override fun remoteConfig(): RemoteConfigSource {
        return analyticsTrackerHolder.value
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Rebuilds the beacon header from the new access token plus fixed device and app fields, and
     * the refresh token is not forwarded. It reads the injected beacon, so it needs onCreate to
     * have run inject first.
     */
    override fun onTokensRefreshed(accessToken: String, refreshToken: String) {
        beacon.updateHeader(
            accessToken = accessToken,
            deviceModel = Build.MODEL,
            deviceBrand = Build.MANUFACTURER,
            appSession = appSessionId,
            appPlatform = "Android",
            appVersionCode = 1140,
            appVersionName = "1.14.0",
            appSource = "ValmeLin"
        )
    }

    override fun getLiveEventId(): String = ""
    override fun getLiveEventTitle(): String = ""

    override fun onCreate() {
        super.onCreate()
        // Firebase is initialized before any component is built or anything reaches
        // FirebaseRemoteConfig.
        FirebaseApp.initializeApp(this)
        companionAnalyticsComponent = DaggerCompanionAnalyticsComponent.create()
        // Needs the analytics component above for analyticsConfig, and the application itself
        // fills two of the factory's parameters.
        appInjector = DaggerBeaconContractComponent.factory().create(
            this,
            this,
            companionAnalyticsComponent.analyticsConfig,
            beaconHolder.value
        )
        // Built after appInjector because it takes appInjector.eventListener, which links the main
        // graph to the beacon contract graph.
        appComponent = AppComponent.factory().create(
            PreferencesModule(),
            Placeholder(),
            ErrorFactory(),
            AuthStub(),
            Tags,
            AgoraPlaceholder(),
            EmptyMarker(),
            appInjector.eventListener,
            this
        )

        // Fills the @Inject lateinit fields. Every use of networkUtils, beacon,
        // valmeLinUnauthorizedHandler or workInjectorFactory must come after this line.
        appComponent.inject(this)
        BlurKit.init(this)

        Timber.plant(Timber.DebugTree())
        val networkCallback = NetworkStateCallback()
        // Uses the connectivity manager and request exposed by the injected monitor, so it has to
        // follow inject.
        networkUtils.cm.registerNetworkCallback(
            networkUtils.networkRequest,
            networkCallback
        )

        // Beacon workers are resolved first, all other workers by the injecting factory
        val workerFactory = DelegatingWorkerFactory()
        workerFactory.addFactory(BeaconWorkerFactory(beacon, beacon.eventStore, beacon.apiHolder))
        workerFactory.addFactory(workInjectorFactory)
        // WorkManager is initialized by hand with this configuration, so every worker is built
        // through the delegating factory, with logging at DEBUG and above.
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()
        )

        valmeLinUnauthorizedHandler.register(this)
        beacon.setUnauthorizedHandler(valmeLinUnauthorizedHandler)

        beacon.schedulePeriodicWork()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Creates one channel for each CHANNELS entry from its id and name.
        NotificationChannels.CHANNELS.forEach {
            NotificationChannels.createNotificationChannel(notificationManager, it.id, it.name)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        RtcEngine.destroy()
    }

    /**
     * Implements the function type () -> ConfigProvider so it can be passed straight to lazy; each
     * invoke wraps the FirebaseRemoteConfig instance in a new FirebaseConfigSource and
     * SourceHolder.
     */
    object RemoteConfigSupplier : () -> ConfigProvider {
        override fun invoke(): ConfigProvider {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            return object : ConfigProvider {
                override val sourceProvider = SourceHolder(FirebaseConfigSource(firebaseRemoteConfig))
            }
        }
    }
}
