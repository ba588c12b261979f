package com.valmelin.android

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
import app.notification.Channel
import app.common.support.NetworkMonitor
import app.common.support.NetworkStateCallback
import app.notification.NotificationChannels
import com.streaming.app.common.ui.util.StringFormatUtils
import com.streaming.app.common.work.WorkInjectorFactory
import app.constants.Tags
import app.di.component.AppComponent
import com.streaming.app.di.component.CompanionAnalyticsComponent
import com.streaming.app.di.component.DaggerCompanionAnalyticsComponent
import app.di.component.ValmeLinComponent
import app.di.provider.PreferencesModule
import app.error.factory.ErrorFactory
import app.remoteconfig.ConfigProvider
import app.remoteconfig.provider.SourceProvider
import app.remoteconfig.source.RemoteConfigSource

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

class ValmeLin: Application(), HasAndroidInjector, SourceProvider, TokenRefreshListener, LiveEventInfo {

    companion object {
        /**
         * Created once per process, so liveEventUuid stays the same until the process dies.
         */
        private val appSessionId: String = UUID.randomUUID().toString()
    }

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

    private val remoteConfigHolder = lazy(RemoteConfigSupplier)
    /**
     * Deferred until the first getSource call, because FirebaseRemoteConfig.getInstance needs
     * FirebaseApp, which onCreate initializes.
     */
    private val analyticsTrackerHolder = lazy { remoteConfigHolder.value.sourceProvider.getSource() }
    private val beaconHolder = lazy { Beacon(this, "https://telemetry.example/beacon/") }
    private lateinit var appComponent: ValmeLinComponent
    private lateinit var companionAnalyticsComponent: CompanionAnalyticsComponent
    private lateinit var appInjector: BeaconContractComponent

    override val liveEventUuid: String
        get() = appSessionId

    override fun getSource(): RemoteConfigSource {
        return analyticsTrackerHolder.value
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onTokensRefreshed(accessToken: String, refreshToken: String) {
        beacon.updateHeader(
            accessToken = accessToken,
            deviceModel = Build.MODEL,
            deviceBrand = Build.MANUFACTURER,
            appSession = UUID.randomUUID().toString(),
            appPlatform = "Android",
            appVersionCode = 1140,
            appVersionName = "1.14.0",
            appSource = "ValmeLin"
        )
    }

    override val liveEventId: String
        get() = ""
    override val liveEventTitle: String
        get() = ""

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        companionAnalyticsComponent = DaggerCompanionAnalyticsComponent.create()
        // Built before appComponent, which takes appInjector.eventListener. Reading
        // beaconHolder.value creates the Beacon at this point.
        appInjector = DaggerBeaconContractComponent.factory().create(
            this,
            this,
            companionAnalyticsComponent.analyticsConfig,
            beaconHolder.value
        )
        appComponent = AppComponent.factory().create(
            PreferencesModule(),
            StringFormatUtils(),
            ErrorFactory(),
            AuthStub(),
            Tags(),
            AgoraPlaceholder(),
            Channel(),
            appInjector.eventListener,
            this
        )

        // Fills the @Inject lateinit fields. Every use of networkUtils, beacon,
        // valmeLinUnauthorizedHandler or workInjectorFactory must come after this line.
        appComponent.injectApp(this)
        BlurKit.init(this)

        Timber.plant(Timber.DebugTree())
        val networkCallback = NetworkStateCallback()
        networkUtils.cm.registerNetworkCallback(
            networkUtils.networkRequest,
            networkCallback
        )

        // Beacon workers are resolved first, all other workers by the injecting factory
        val workerFactory = DelegatingWorkerFactory()
        workerFactory.addFactory(BeaconWorkerFactory(beacon, beacon.vendorConfig, beacon.headerStore))
        workerFactory.addFactory(workInjectorFactory)
        // Set up before beacon.schedulePeriodicWork below, so work it schedules is built with
        // these factories.
        WorkManager.initialize(
            this,
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setMinimumLoggingLevel(Log.DEBUG)
                .build()
        )

        // Registered with this app as listener before beacon receives it, so refreshed tokens
        // reach onTokensRefreshed.
        valmeLinUnauthorizedHandler.register(this)
        beacon.setUnauthorizedHandler(valmeLinUnauthorizedHandler)

        beacon.schedulePeriodicWork()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        NotificationChannels.CHANNELS.forEach {
            NotificationChannels.createNotificationChannel(notificationManager, it.id, it.name)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so this cleanup does not run on
        // real devices.
        RtcEngine.destroy()
    }

    /**
     * Passed to lazy, so the ConfigProvider is built once, on first use.
     */
    object RemoteConfigSupplier : () -> ConfigProvider {
        override fun invoke(): ConfigProvider {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            return ConfigProvider(firebaseRemoteConfig)
        }
    }
}
