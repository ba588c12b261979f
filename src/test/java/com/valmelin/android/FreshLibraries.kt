@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Chucker's repository holder is internal to its module.

package com.valmelin.android

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.bumptech.glide.Glide
import com.chuckerteam.chucker.internal.data.repository.RepositoryProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient

/**
 * Libraries the app starts keep process-wide singletons bound to the first app that made them (its context, files,
 * ConnectivityManager): WorkManager and its constraint trackers, FirebaseApp and remote config's file caches, Chucker's
 * repositories, CleverTap's instances, Glide (its disk cache is in the app's cache folder). Each test starts its own
 * app, so AppTestRunner drops these before each test's app is created and after the test; the next app then makes its
 * own.
 */
object FreshLibraries {
    fun forget() {
        WorkManagerImpl::class.java.getDeclaredField("sDelegatedInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
        RepositoryProvider.close()
        CleverTapAPI.setInstances(null)
        Glide.tearDown() // does nothing when no Glide was made
    }
}
