/*
 * Starts the sign-in check in the activity's lifecycle scope once the activity is created and
 * injected.
 */
package com.valmelin.android.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common.support.PreferencesHolder
import app.navigation.intent.IntentNavigator
import app.splash.checkUserLogin
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher: sends a signed-in user home and anyone else to sign-in, then closes.
 */
class SplashActivity : DaggerAppCompatActivity() {

    /**
     * Returned from androidInjector, so fragments and other Android parts injected through this
     * activity draw on it.
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var preferencesHolder: PreferencesHolder

    @Inject
    lateinit var intentNavigator: IntentNavigator

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    /**
     * DaggerAppCompatActivity injects the fields in its onCreate, so the coroutine starts with
     * them set; lifecycleScope cancels it if the activity is destroyed first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { checkUserLogin() }
    }
}
