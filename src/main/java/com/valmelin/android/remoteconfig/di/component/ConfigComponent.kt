package com.valmelin.android.remoteconfig.di.component

import app.remoteconfig.source.RemoteConfigSource

/**
 * Implemented by the Application, so screens reach remote config by casting the application
 * context to it.
 */
interface ConfigComponent {
    fun remoteConfig(): RemoteConfigSource
}
