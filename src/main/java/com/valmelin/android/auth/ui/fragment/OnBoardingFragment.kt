/*
 * Shows the welcome screen at the start of the auth graph. When the view is created, it loads a
 * bundled drawable into the banner image through the injected Glide request manager and reports a
 * welcome-page event. A tap on the button reports a log-in click and then follows the navigation
 * action to sign-in.
 */
package com.valmelin.android.auth.ui.fragment

import analytics.events.EventListener
import analytics.events.LogInClickEvent
import analytics.events.WelcomePageLoadedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.navigation.intent.IntentNavigator
import app.ui.binding2.ActionBinding
import com.bumptech.glide.RequestManager
import com.valmelin.android.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The welcome screen, start of the auth graph: the banner and the way into sign-in.
 */
class OnBoardingFragment : DaggerFragment() {

    /**
     * Returned by androidInjector, so fragments nested in this one are injected through it.
     */
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var glideRequestManager: RequestManager

    @Inject
    lateinit var eventsTracker: EventListener

    private lateinit var binding: ActionBinding

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        glideRequestManager.load(R.drawable.default_play_mini_spot_onboarding_tap).into(binding.imageView)
        binding.button.setOnClickListener {
            eventsTracker.onEvent(LogInClickEvent())
            // The action must start from this destination in the current graph, or navigate
            // throws.
            findNavController().navigate(R.id.action_onBoardingFragment_to_signInFragment)
        }
        // Runs on every view creation, so coming back here from sign-in sends the event again.
        eventsTracker.onEvent(WelcomePageLoadedEvent())
    }
}
