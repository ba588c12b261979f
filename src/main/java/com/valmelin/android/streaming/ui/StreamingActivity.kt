/*
 * Runs the broadcast screen: it inflates the layout, reads the launch arguments and a remote audio
 * configuration, and wires the view model's RTC and chat channels to handler objects that update
 * the UI. A three-second countdown (StartStreamTimer) sits between the start button and going
 * live, and its finish joins the channel using the token event stored in streamingInfoEvent, which
 * must be set before the timer ends. Lifecycle callbacks pair up: the connectivity receiver lives
 * from onStart to onStop, and the layout listener from onResume to onPause. The exit flow and the
 * pop-up dismiss handlers share popUpDialogCard, which always holds the card shown last.
 */
package com.valmelin.android.streaming.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.marginBottom
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import app.tooltip.TooltipPresenter
import app.tooltip.TooltipTarget
import com.telvazo.beacon.model.Event
import com.valmelin.android.R
import lanritor.ui.LanriTorViewModel
import com.valmelin.android.lanritor.LiveStreamLanriTorFragment
import app.common.PreferenceKeys
import com.valmelin.android.common.alert.AlohaCustomAlert
import app.update.ui.AppUpdateActivity
import profile.kick.KickReason
import app.di.viewmodel.MapViewModelFactory
import app.navigation.intent.IntentNavigator
import app.navigation.args.StreamingActivityArgs
import app.navigation.key.IntentKey
import app.navigation.key.IntentResolver
import ui.decoration.SpacingItemDecoration
import com.valmelin.android.common.utils.FlowObserver
import com.valmelin.android.messaging.LiveStreamPublicChatFragment
import com.valmelin.android.messaging.hideSystemUI
import app.ui.callback.PlaybackControls
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import agora.engine.AgoraConstants
import com.valmelin.android.streaming.databinding.ActivityStreamingBinding
import com.valmelin.android.streaming.databinding.LayoutActionBtnViewBinding
import app.ui.binding3.IllustrationBinding
import app.ui.binding3.NoInternetBinding
import com.valmelin.android.streaming.databinding.LayoutStreamMonitoringDialogBinding
import com.valmelin.android.streaming.databinding.LayoutStreamViewCountBinding
import com.valmelin.android.streaming.databinding.LayoutTimerBinding
import com.valmelin.android.streaming.databinding.SingleCtaDialogBinding
import com.valmelin.android.streaming.domain.events.StreamingEvents
import com.valmelin.android.streaming.domain.models.AgoraAudioConfig
import app.invite.lanritor.InviteLanriTorFragment
import app.streaming.ui.StreamingViewModel
import app.di.providers.ChatEventsCollector
import app.di.providers.ControlVisibilityCollector
import app.di.providers.DisableStartButtonAction
import app.di.providers.ErrorDialogPresenter
import app.di.providers.PaidGiftQueue
import app.di.providers.RtcEventsHandler
import app.di.providers.StopStreamingJob
import app.di.providers.StreamingUiInitializer
import app.di.providers.UpdateUiAndJoinChannelJob
import app.di.providers.handleStreamingEvents
import unnamed.TrackerResetAction
import app.beacon.Beacon
import analytics.events.AddLanritorButtonClickEvent
import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import analytics.events.PreviewPageLoadedEvent
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

class StreamingActivity : AppUpdateActivity() {
    /** Set by AppComponent's StreamingActivityInjector; the screen's fragments are injected through it. */
    lateinit var activityInjector: dagger.android.DispatchingAndroidInjector<Any>

    /**
     * Hands out the injected dispatcher, so activityInjector must be assigned before any fragment
     * asks for it, or the lateinit read throws.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = activityInjector

    /**
     * Inflated in onCreate before setContentView; every view reached in this class goes through
     * it, so nothing may touch it earlier.
     */
    internal lateinit var activityStreamingBinding: ActivityStreamingBinding

    /**
     * These sub-bindings are taken from included layouts of the root binding, not inflated on
     * their own.
     */
    internal lateinit var layoutStreamViewCountBinding: LayoutStreamViewCountBinding
    internal lateinit var layoutActionBtnViewBinding: LayoutActionBtnViewBinding

    /**
     * Holds the countdown digits, which StartStreamTimer.onTick rewrites on each tick.
     */
    private lateinit var layoutTimerBinding: LayoutTimerBinding
    /**
     * True only when onCreate received saved state; onRestoreInstanceState checks it before
     * rejoining the channel.
     */
    private var isRestoring: Boolean = false

    /**
     * Starts as the error-illustration card; showExitDialog swaps in the exit card, so later
     * dismiss calls act on whichever card was stored last.
     */
    internal lateinit var popUpDialogCard: AlohaCard

    internal lateinit var errorDialogPresenter: ErrorDialogPresenter
    internal lateinit var streamingActivityArgs: StreamingActivityArgs
    /**
     * Read in StartStreamTimer.onFinish for the token, channel and uid, so it must be assigned
     * before the countdown ends or that read throws.
     */
    internal lateinit var streamingInfoEvent: StreamingEvents.PublishTokenEvent
    internal lateinit var superVGHelper: PaidGiftQueue
    /**
     * Null when no fragment with the "public_chat" tag is attached at onCreate; the layout
     * listener then does nothing.
     */
    internal var publicChatFragment: LiveStreamPublicChatFragment? = null
    internal var lanriTorFragment: LiveStreamLanriTorFragment? = null
    private var touchListener: View.OnTouchListener? = null

    @Inject
    lateinit var intentNavigator: IntentNavigator

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory


    /**
     * Stays false until the countdown finishes, so taps before going live never toggle the
     * controls.
     */
    private var isTimerFinished = false
    internal var isLandscape = false
    /**
     * Optional; hideInviteLanritorTooltip dismisses a tooltip only when this is set.
     */
    internal var tooltipPresenter: TooltipPresenter? = null
    internal var inviteTooltipJob: TooltipTarget? = null



    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    @Inject
    lateinit var beacon: Beacon
    /**
     * Created lazily through the injected factory, so viewModelFactory must be injected before the
     * first access in onCreate.
     */
    internal val viewModel: StreamingViewModel by viewModels { viewModelFactory }

    /**
     * Added once to the adapter below; anything placed in this section appears in inviteAlertsRv.
     */
    internal val lanriTorInviteAlertSection = Section()
    private val inviteAlertsAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(lanriTorInviteAlertSection)
    }
    /**
     * Registered in onStart and unregistered in onStop, so the tooltip only tracks connectivity
     * while the screen is visible.
     */
    private var connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // When the extra is missing it defaults to false, which counts as connected and hides
            // the tooltip.
            val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (noConnectivity) {
                // No connectivity, set tooltip to be visible
                setNoInternetTooltipVisible(true)
            } else {
                // Connectivity is back, set tooltip to be invisible
                setNoInternetTooltipVisible(false)
            }
        }
    }

    /**
     * Inflated on first use, which happens in onCreate when the first pop-up card is built around
     * its root.
     */
    private val errorDialogBinding: IllustrationBinding by lazy {
        IllustrationBinding.inflate(
            layoutInflater
        )
    }

    private val noInternetTooltipBinding: NoInternetBinding by lazy {
        NoInternetBinding.bind(layoutInflater.inflate(R.layout.layout_no_internet_tooltip, null, false))
    }

    /**
     * The same inflated view is reused each time showExitDialog wraps it in a new card.
     */
    private val exitDialogBinding: SingleCtaDialogBinding by lazy { SingleCtaDialogBinding.inflate(layoutInflater) }

    internal val monitoringDialogBinding: LayoutStreamMonitoringDialogBinding by lazy {
        LayoutStreamMonitoringDialogBinding.inflate(layoutInflater)
    }

    /**
     * Read from remote config once, on first access; the default applies when the key is absent.
     */
    internal val performerDashboardUrl by lazy {
        (applicationContext as ConfigComponent).remoteConfig()
            .getString("performer_dashboard_url", "https://dashboard.example/performer/")
    }

    /**
     * Read once; StartStreamTimer.onFinish uses it to show or hide the invite button, and it is
     * off when the key is absent.
     */
    internal val isInviteLanriTorEnabled by lazy {
        (applicationContext as ConfigComponent).remoteConfig().getBoolean("lanritor_invite", false)
    }

    /**
     * 3000 ms total with a 1000 ms interval; onTick shows 1 plus the whole seconds left, so 2999
     * ms shows "3", 1999 shows "2" and 999 shows "1".
     */
    internal val startStreamTimer = StartStreamTimer(3000L, 1000L)

    companion object : IntentResolver<IntentKey> {
        // Initialized once, when the companion is first loaded, so every click event in this
        // process carries the same id.
        val sessionId = UUID.randomUUID().toString()

        // Casts the key to StreamingActivityKey, so any other key type throws ClassCastException;
        // the extra name must match the one onCreate reads.
        override fun resolve(context: Context, intentKey: IntentKey): Intent {
            val intent = Intent(context, StreamingActivity::class.java)
            intent.putExtra("STREAMING_ACTIVITY_ARGS_KEY", (intentKey as IntentKey.StreamingActivityKey).streamingActivityArgs)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestoring = savedInstanceState != null

        // The first pop-up card is the error illustration, attached to the window's content frame.
        popUpDialogCard = AlohaCard(
            ExpandedCard(errorDialogBinding.root, findViewById<ViewGroup>(android.R.id.content))
        )
        errorDialogPresenter = ErrorDialogPresenter(this, popUpDialogCard, errorDialogBinding)
        superVGHelper = PaidGiftQueue(this)
        activityStreamingBinding = ActivityStreamingBinding.inflate(layoutInflater)
        layoutStreamViewCountBinding = activityStreamingBinding.streamCountView
        layoutActionBtnViewBinding = activityStreamingBinding.streamActionBtnsView
        layoutTimerBinding = activityStreamingBinding.layoutTimer
        // The queue gets its binding first; each slot then reports the end of playback with its
        // own index (0, 1, 2) through TrackerResetAction.
        activityStreamingBinding.layoutSuperVg.run {
            superVGHelper.binding = this
            standardVgSlot1.onPlayFinished = {
                TrackerResetAction(0, superVGHelper).invoke()
            }
            standardVgSlot2.onPlayFinished = {
                TrackerResetAction(1, superVGHelper).invoke()
            }
            premiumVg.onPlayFinished = {
                TrackerResetAction(2, superVGHelper).invoke()
            }

        }
        setContentView(activityStreamingBinding.root)
        activityStreamingBinding.inviteAlertsRv.apply {
            adapter = inviteAlertsAdapter
            addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen._13sdp)))
        }

        // Each RTC event is handed to a new RtcEventsHandler bound to this activity; receiving
        // from the channel means each event is taken by one collector only.
        FlowObserver(
            this,
            viewModel.agoraHandler.rtcEventsChannel.receiveAsFlow().onEach { event ->
                RtcEventsHandler(this)(event)
            }
        ) {}

        // Vanguard socket events: the publishing token starts the countdown, and the invite,
        // kick and host-list answers drive the co-host alerts.
        handleStreamingEvents()

        // Chat messages follow the same pattern as the RTC events, each one going to a new
        // ChatEventsCollector.
        FlowObserver(
            this,
            viewModel.chatUseCase.chatMessagesChannel.receiveAsFlow().onEach { event ->
                ChatEventsCollector(this)(event)
            }
        ) {}

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ControlVisibilityCollector(this@StreamingActivity)()
        }

        activityStreamingBinding.startStreamingBtn.setOnClickListener {
            DisableStartButtonAction(this).invoke()
        }
        // The exit card's action stops the stream in a coroutine tied to this activity's
        // lifecycle.
        exitDialogBinding.actionButton.setOnClickListener {
            lifecycleScope.launch { StopStreamingJob(this@StreamingActivity).invoke() }
        }
        // Both the link and the button dismiss whatever card is currently stored, which is not
        // always the monitoring card.
        monitoringDialogBinding.url.setOnClickListener {
            popUpDialogCard().dismiss()
        }
        monitoringDialogBinding.actionButton.setOnClickListener {
            popUpDialogCard().dismiss()
        }

        // The launch arguments are required; starting the screen without this extra throws and
        // ends onCreate.
        streamingActivityArgs =
            intent.getParcelableExtra<StreamingActivityArgs>("STREAMING_ACTIVITY_ARGS_KEY")
                ?: throw IllegalArgumentException("No streaming info passed.")

        // The default JSON applies only when the key is absent; malformed remote JSON makes
        // decodeFromString throw inside onCreate.
        val audioConfigInStr = (applicationContext as ConfigComponent).remoteConfig().getString(
            "agora_audio_configuration",
            """
        {
          "profile": 4,
          "scenario": 3
        }
    """
        )
        // Decoded before StreamingUiInitializer runs, which receives this config.
        val audioConfig = Json.decodeFromString<AgoraAudioConfig>(audioConfigInStr)
        // This is null when no fragment with this tag is attached. In that case lanriTorHandler is
        // left unset further down.
        lanriTorFragment = supportFragmentManager.findFragmentByTag(
            "lanritor_frag"
        ) as? LiveStreamLanriTorFragment

        lifecycleScope.launch {
            StreamingUiInitializer(this@StreamingActivity, audioConfig)()
        }

        // The beauty button starts selected, so the first tap in onBeautyClicked turns the effect
        // off.
        layoutActionBtnViewBinding.beautyEffects.isSelected = true

        // When the chat fragment exists, its gift callback goes to the view model's pager and its
        // taps go to chatListener.
        publicChatFragment = (supportFragmentManager.findFragmentByTag(
            "public_chat"
        ) as? LiveStreamPublicChatFragment)?.apply {
            chatCallback = this@StreamingActivity.viewModel.virtualGiftPager
            tapListener = chatListener
        }
        // The chat container is full width in portrait and half width in landscape; for example, a
        // 2340 px landscape width gives 1170 px.
        activityStreamingBinding.liveStreamChatFragmentContainerView.apply {
            val displayWidth = resources.displayMetrics.widthPixels
            val availableSpace = displayWidth * 1
            val newWidth = when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> resources.displayMetrics.widthPixels
                Configuration.ORIENTATION_LANDSCAPE -> resources.displayMetrics.widthPixels / 2
                else -> availableSpace.toInt()
            }
            layoutParams.width = newWidth
            // Portrait gets 260 dp of top padding converted to pixels, for example 780 px at
            // density 3.0; landscape gets none.
            val padding = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                0f
            else
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 260f, context.resources.displayMetrics)
            setPadding(0, padding.toInt(), 0, 0)
        }
        // Forwards every touch on the root to one gesture detector, created once with this
        // listener.
        touchListener = object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(this@StreamingActivity, gestureListener)

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        }
        activityStreamingBinding.root.setOnTouchListener(touchListener)

        trackEvent(PreviewPageLoadedEvent())

        // The user status listener is set only when the co-host fragment was found; otherwise it
        // is left as it was.
        val lanriTorViewModels = lanriTorViewModel()
        if (lanriTorViewModels != null) {
            viewModel.agoraHandler.userStatusListener = lanriTorViewModels
        }
    }

    /**
     * Back goes through the exit flow instead of finishing directly.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    fun onLeaveClicked(view: View) {
        showExitDialog()
    }

    fun onSwitchCameraClicked(view: View) {
        val agoraHandler = viewModel.agoraHandler
        agoraHandler.rtcEngine.switchCamera()
    }

    /**
     * A countdown starts only for a positive timerDuration; both the countdown end and the CTA
     * dismiss the alert through AlertDismissCallback.
     */
    fun showAlert(alertMessage: String, isMuted: Boolean, isTimer: Boolean, timerDuration: Long, ctaLabel: String) {
        val activityBinding = getActivityBinding()
        activityBinding.streamingActivityAlert.apply {
            setAlertBackground(isMuted)
            setText(alertMessage)
            setCtaText(ctaLabel)
            if (timerDuration > 0)
                startCountdown(timerDuration, isTimer, AlertDismissCallback(this))
            setCtaClickListener(AlertDismissCallback(this))
            show()
            startTimer()

        }
    }

    /**
     * Flips the selected state and passes the new state as the on/off flag for the beauty effect.
     */
    fun onBeautyClicked(view: View) {
        view.isSelected = !view.isSelected
        viewModel.agoraHandler.rtcEngine.setBeautyEffectOptions(
            view.isSelected,
            AgoraConstants.beautyOptions
        )
    }

    /**
     * A selected mic button means the local audio is muted.
     */
    fun onMicToggle(view: View) {
        view.isSelected = !view.isSelected
        viewModel.agoraHandler.rtcEngine.muteLocalAudioStream(
            view.isSelected
        )
    }


    /**
     * Adds the invite sheet as a tagged fragment with no container, then dismisses the tooltip and
     * records the click with the session id.
     */
    fun onLanriTorSheetButtonClicked(view: View) {
        supportFragmentManager.commit {
            add(InviteLanriTorFragment(), "InviteLanriTor")
        }
        hideInviteLanritorTooltip()
        trackEvent(
            AddLanritorButtonClickEvent(
                streamingActivityArgs.performerUserId,
                streamingActivityArgs.eventId,
                streamingActivityArgs.eventTitle,
                sessionId
            )
        )
    }

    fun kickLanriTor(lanriTorUid: Long, name: String, reason: KickReason) {
        viewModel.kickLanriTor(
            lanriTorUid,
            name,
            reason,
        )
        Timber.d("on user lanritor kick $lanriTorUid $name")
    }

    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    /**
     * Cancelling stops onFinish from joining the channel and touching views after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        startStreamTimer.cancel()
    }

    /**
     * This callback only runs when there is saved state; the rejoin waits until the activity is
     * started.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        hideSystemUI()
        if (isRestoring) {
            lifecycleScope.launchWhenStarted {
                viewModel.rejoinChannel()
            }
        }
    }

    /**
     * Matches the listener added in onResume, so layout passes while paused don't move the chat
     * button.
     */
    override fun onPause() {
        super.onPause()
        getActivityBinding().root.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
        getActivityBinding().root.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregisterReceiver in onStop; unregistering without a matching register
        // throws, so the two must stay balanced.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(connectivityReceiver)
    }

    internal val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down keeps the detector receiving the rest of the gesture; otherwise
        // flings and taps are never reported.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        // Only mostly horizontal flings count, and both the distance and the speed must exceed
        // 100; for example dx = -250, dy = 40, vx = -900 slides the panel out.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || e2 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        // Swipe from left to right
                        slideControlPanel(false)
                    } else {
                        // Swipe from right to left
                        slideControlPanel(true)

                    }
                    return true
                }
            }
            return false
        }

        // Fires only once a tap is known not to be part of a double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            toggleControlsVisibility()
            return true
        }
    }

    // Moves the chat scroll button above the stop button while the stop button is shown
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        getActivityBinding().run {
            val chatFragment = publicChatFragment ?: return@run
            val isKeyboardOpen = stopStream.visibility == View.VISIBLE
            // The offset is the stop button's height plus its bottom margin, added to the
            // stop-button margin dimension when the button shows.
            val offset = stopStream.marginBottom + stopStream.height
            // The margin is written only when the state changes, because requestLayout starts
            // another layout pass that calls this listener again.
            if (isKeyboardOpen != chatFragment.shoutBoxLocked) {
                chatFragment.shoutBoxLocked = isKeyboardOpen
                (chatFragment.binding.btnChatScrollDown.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    if (isKeyboardOpen) {
                        chatFragment.resources.getDimensionPixelSize(R.dimen.live_stream_chat_btn_stop_btn_margin) + offset
                    } else {
                        chatFragment.resources.getDimensionPixelSize(R.dimen.live_stream_chat_btn_balloon_margin)
                    }
                chatFragment.binding.btnChatScrollDown.requestLayout()
            }
        }
    }

    /**
     * Chat taps reach the activity here: play toggles the controls and pause hides them at once.
     */
    private val chatListener = object : PlaybackControls {
        override fun play() {
            toggleControlsVisibility()
        }

        override fun pause() {
            viewModel.updateControlVisibility(false)
        }
    }

    /**
     * Once the controls are shown, a second update asks for them to be hidden again with a delay
     * argument of 3.
     */
    private fun toggleControlsVisibility() {
        if (isTimerFinished){
            val newControlsVisibility = !viewModel.controlsVisible.value
            viewModel.updateControlVisibility(newControlsVisibility)
            if (newControlsVisibility) {
                // Controls are now visible, schedule them to hide again
                viewModel.updateControlVisibility(false, 3L)
            }

        }

    }

    /**
     * Slides the chat container off by the root's full width to the left, or back to x = 0, over
     * 200 ms.
     */
    private fun slideControlPanel(shouldHide: Boolean) {
        val translationX = if (shouldHide) -activityStreamingBinding.root.width.toFloat() else 0f
        activityStreamingBinding.liveStreamChatFragmentContainerView.animate()
            .x(translationX)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                // The clean-mode indicator changes only when the slide ends, so it never shows
                // while the panel is still moving.
                override fun onAnimationEnd(animation: Animator) {
                    activityStreamingBinding.cleanModeIndicator.visibility =
                        if (shouldHide) View.VISIBLE else View.GONE
                }
            })
    }

    private fun setNoInternetTooltipVisible(isVisible: Boolean) {
        activityStreamingBinding.noInternetTooltipView.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A shown card is dismissed first, so back closes a dialog before anything else.
     */
    fun showExitDialog() {
        if (popUpDialogCard.isShown()) {
            popUpDialogCard.dismiss()
        } else {
            val socketManager = viewModel.vanguardUseCase
            // The connection flag is read while holding the use case's lock.
            val isShouldHandleBackPress = synchronized(socketManager) {
                socketManager.isConnected
            }
            // Without a socket connection there is no stream to confirm stopping: enabled back
            // callbacks get the press, otherwise the screen finishes with RESULT_CANCELED.
            if (!isShouldHandleBackPress) {
                if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                    onBackPressedDispatcher.onBackPressed()
                    return
                }
                setResult(RESULT_CANCELED)
                finish()
                return
            }
            val exitDialog = AlohaCard(
                ExpandedCard(exitDialogBinding.root, findViewById<ViewGroup>(android.R.id.content))
            )
            if (popUpDialogCard.isShown()) {
                popUpDialogCard.dismiss()
            }
            exitDialog.show()
            // Storing the exit card means the next back press or dismiss handler closes it.
            popUpDialogCard = exitDialog
        }
    }

    /**
     * Records in preferences that the invite tooltip has been shown; the write waits until the
     * activity is started.
     */
    fun hideInviteLanritorTooltip() {
        lifecycleScope.launchWhenStarted {
            viewModel.preferenceStore.dataStore.edit {
                it[PreferenceKeys.hasShownInviteLanritorFtueKey] = true
            }
        }
        tooltipPresenter?.run {
            dismissTooltip()
        }
        // Also asks for the controls to hide with the same delay argument used after a tap.
        viewModel.updateControlVisibility(false, 3L)

    }

    private fun getActivityBinding(): ActivityStreamingBinding {
        return activityStreamingBinding
    }

    private fun popUpDialogCard(): AlohaCard {
        return popUpDialogCard
    }

    fun getStreamingActivityArgs(): StreamingActivityArgs {
        return streamingActivityArgs
    }

    /**
     * Null when no co-host fragment was found in onCreate.
     */
    fun lanriTorViewModel(): LanriTorViewModel? {
        return lanriTorFragment?.run {
            lanriTorViewModel
        }
    }

    /**
     * Any orientation other than portrait, including undefined, is reported as "landscape".
     */
    internal fun getOrientationName() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            "portrait"
        else
            "landscape"

    /**
     * Wraps an alert as a no-argument function, so the countdown and the CTA can share one dismiss
     * action.
     */
    private inner class AlertDismissCallback(private val alert: AlohaCustomAlert) : Function0<Unit> {
        override fun invoke() {
            alert.dismiss()
        }
    }

    /**
     * The first argument is the total length and the second the tick interval, both in
     * milliseconds.
     */
    internal inner class StartStreamTimer(tic: Long, toc: Long) : CountDownTimer(tic, toc) {

        /**
         * The order matters: the flag comes first so taps can toggle controls, then the channel
         * join, then the live UI, the analytics event, and finally the follow-up job.
         */
        override fun onFinish() {
            isTimerFinished = true
            activityStreamingBinding.layoutTimer.root.visibility = View.GONE
            Timber.d("AGORA:  streaming info event $streamingInfoEvent")
            // engineReady is true only when joinChannel returns 0; any other result marks the
            // engine not ready.
            viewModel.agoraHandler.engineReady = viewModel.agoraHandler.rtcEngine.joinChannel(
                streamingInfoEvent.token,
                streamingInfoEvent.channel,
                "",
                streamingInfoEvent.uid
            ) == 0
            activityStreamingBinding.startStreamingBtn.setVisibility(View.GONE)
            viewModel.updateControlVisibility(true)
            activityStreamingBinding.stopStream.setVisibility(View.VISIBLE)
            // The invite button appears only when the remote flag is on.
            activityStreamingBinding.inviteLanriTor.setVisibility(if (isInviteLanriTorEnabled) View.VISIBLE else View.GONE)
            layoutStreamViewCountBinding.liveLogo.text = getString(R.string.live)
            hideSystemUI()

            // The timestamp is formatted in UTC with milliseconds, so the literal Z in the pattern
            // matches the time zone.
            beacon.logEvent(
                Event(
                    streamingActivityArgs.eventId,
                    "LIVE_EVENT",
                    "STARTED",
                    "VALMELIN_BROADCAST_PAGE",
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date(System.currentTimeMillis())),
                    mapOf("title" to streamingActivityArgs.eventTitle)
                )
            )

            // Runs once the lifecycle is at least CREATED, after the channel join has been
            // requested above.
            lifecycleScope.launchWhenCreated {
                UpdateUiAndJoinChannelJob(this@StreamingActivity).invoke()
            }
        }

        override fun onTick(timeLeft: Long) {
            // Adds one so the display counts 3, 2, 1 rather than 2, 1, 0 as whole seconds are
            // truncated.
            layoutTimerBinding.tvTimer.text = (1 + TimeUnit.MILLISECONDS.toSeconds(timeLeft)).toString()
        }
    }
}
