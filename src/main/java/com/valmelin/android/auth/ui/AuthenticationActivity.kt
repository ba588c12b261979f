package com.valmelin.android.auth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.AuthViewModel
import app.navigation.key.IntentKey
import app.navigation.key.IntentResolver
import app.ui.binding2.LayoutBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Host of the auth navigation graph (onboarding, sign-in, OTP, registration). The AuthViewModel
 * lives in this activity's scope, so the four screens share it.
 */
class AuthenticationActivity : DaggerAppCompatActivity() {

    /**
     * The injector the auth fragments are injected through (AppComponent.AuthenticationActivityInjector).
     */
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AuthViewModel by viewModels { viewModelFactory }

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutBinding.inflate(layoutInflater).root)
        // Signing out ends the session on the server and clears the stored tokens, so the next
        // start lands here again.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOULD_LOGOUT, false)) {
            lifecycleScope.launch { viewModel.logoutUseCase.logout() }
        }
    }

    companion object : IntentResolver<IntentKey> {
        const val KEY_SHOULD_LOGOUT = "should_logout"

        override fun resolve(context: Context, intentKey: IntentKey): Intent {
            val key = intentKey as IntentKey.AuthenticationActivityKey
            return Intent(context, AuthenticationActivity::class.java)
                .putExtra(KEY_SHOULD_LOGOUT, key.shouldLogout)
        }
    }
}
