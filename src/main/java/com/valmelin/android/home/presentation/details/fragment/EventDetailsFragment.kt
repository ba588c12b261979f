/*
 * Shows one event's details screen. It loads the event by the navigation argument id through a
 * fragment-scoped view model flow, and the result drives the loader, an error dialog chosen by
 * error type, or the filled-in screen. After the first layout, an app bar offset listener fades
 * the toolbar title in and out through one shared animation listener. The share card and the
 * back-press callback share an enabled flag: the share button, some error cases and card toggles
 * switch it, and the callback only dismisses a shown card. Starting a stream checks permissions
 * first, then reads detailModel, which is assigned only after a successful load.
 */
package com.valmelin.android.home.presentation.details.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.valmelin.android.R
import app.di.viewmodel.MapViewModelFactory
import app.navigation.intent.IntentNavigator
import app.navigation.args.StreamingActivityArgs
import app.navigation.key.IntentKey
import app.share.dialog.ShareDialog
import app.result.model.Result
import app.format.date.DateFormats
import com.valmelin.android.data.models.details.DetailModel
import app.ui.binding.DetailsScreenBinding
import com.valmelin.android.home.presentation.HomeActivity
import app.datastore.HomeActivityViewModel
import app.datastore.OpenAppSettingsAction
import app.di.tracking.EventDetailsViewModel
import app.permissiondialog.PermissionDeniedDialogView
import app.permissiondialog.PermissionDeniedType
import app.performer.error.EventApiError as EventAPIError
import app.eventdetails.events.EventDetailsFragmentArgs
import app.eventdetails.events.EventDetailsRefreshAction
import app.eventdetails.events.EventDetailsRefreshObserver
import app.eventdetails.events.EventDetailsReloadAction
import app.eventdetails.events.EventDetailsTrackingListener

import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import aloha.card.ToastAnimationListener
import app.spot.illustration.SpotIllustration

import analytics.events.EventDetailPageLoadedEvent
import analytics.events.EventListener

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment

import java.util.Date

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.flow.collect

class EventDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var glideRequestManager: RequestManager
    @Inject
    lateinit var navigator: IntentNavigator
    /**
     * Receives the page-loaded analytics event sent at the end of onViewCreated.
     */
    @Inject
    lateinit var valmeLinEventsTracker: EventListener
    /**
     * Returned from androidInjector so that children of this fragment are injected from it.
     */
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Scoped to this fragment, so its flow and state are separate for each instance of this
     * screen.
     */
    private val eventDetailsViewModel: EventDetailsViewModel by viewModels(
            ownerProducer = { this },
            factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to the host activity and shared with it; supplies shownEvent and performerProfileFlow
     * and receives the pending tab fields before a stream starts.
     */
    val streamViewModel: HomeActivityViewModel by activityViewModels(
            factoryProducer = { viewModelFactory }
    )

    /**
     * Holds the navigation arguments; eventId is read for the first load and again by every retry
     * button.
     */
    val eventDetailsStateViewModel: EventDetailsFragmentArgs by navArgs()

    /**
     * Measured height of the collapsing toolbar root, in pixels. It stays 0 until the first
     * layout, and the offset listener is only attached after it is set.
     */
    private var appBarScrollRange = 0f

    /**
     * Assigned in onCreateView; every other callback here reads it, so none may run before the
     * view exists.
     */
    private lateinit var binding: DetailsScreenBinding
    /**
     * Assigned in onViewCreated after queryEventDetails is called; the success branch can still
     * read it because launchWhenStarted holds the collection until the view lifecycle reaches
     * STARTED.
     */
    private lateinit var shareAlohaCard: AlohaCard
    private lateinit var shareBottomSheetDialogView: ShareDialog

    /**
     * Set only by the Success branch of queryEventDetails and read by startStream, so a stream can
     * only start after an event has loaded.
     */
    lateinit var detailModel: DetailModel

    /**
     * AppBarLayout#OnOffsetChangedListener to evaluate when the Toolbar should be updated with or
     * without the label title and animates it accordingly by using [titleAnimationListener].
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appbar, offset ->
        val targetScrollRange = appbar.totalScrollRange.toFloat()
        // When collapsed, the title should always be shown
        val headerShouldDisplay =
                (targetScrollRange - abs(offset)) <= (appBarScrollRange - targetScrollRange)
        // Restarting the fade on every offset tick is avoided by acting only when the wanted state
        // differs from the running fade's target, or from the current visibility when no fade
        // runs. For example, if appBarScrollRange is 600 and
        // totalScrollRange is 450, the title shows once 450 - |offset| <= 150, i.e. from |offset|
        // 300 up to full collapse.
        val titleAnimation = binding.eventDetailsTitle.animation
        // While a fade is running, its target counts as the current state, because the final
        // visibility is only written when the animation ends; otherwise the real visibility is
        // used.
        val titleShown = if (titleAnimation != null && !titleAnimation.hasEnded()) titleAnimationListener.isVisibleTarget
                else binding.eventDetailsTitle.visibility == View.VISIBLE
        // Acting only on a change keeps a fade from restarting on every scroll tick when the state
        // is already reached or pending.
        if (headerShouldDisplay != titleShown) {
            val targetHeaderAnimation = if (headerShouldDisplay) R.anim.fade_in else R.anim.fade_out
            AnimationUtils.loadAnimation(requireContext(), targetHeaderAnimation)
                    .also {
                        // The same listener object is reused for every fade, so each new fade
                        // overwrites the target of the one before.
                        it.setAnimationListener(titleAnimationListener.setVisibilityTarget(headerShouldDisplay))
                        // Drops any fade still attached so the new one replaces it instead of
                        // running alongside it.
                        binding.eventDetailsTitle.clearAnimation()
                        binding.eventDetailsTitle.startAnimation(it)
                    }
        }
    }

    /**
     * AnimationListener to manage the fade animation that occurs when the header in the Toolbar is
     * displayed or not.
     */
    private val titleAnimationListener = object : Animation.AnimationListener {

        // The visibility the current or last fade is heading to. The offset listener reads it
        // while a fade is in progress.
        var isVisibleTarget = false

        // Writes the final state: GONE after a fade-out, so the hidden title takes no layout
        // space.
        override fun onAnimationEnd(p0: Animation?) {
            binding.eventDetailsTitle.visibility = if (isVisibleTarget) View.VISIBLE else View.GONE
        }

        override fun onAnimationStart(p0: Animation?) {
            // The view must be visible for a fade-in to be seen; for a fade-out it is already
            // visible.
            binding.eventDetailsTitle.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(p0: Animation?) = Unit

        // Returns the listener itself so it can be passed straight to setAnimationListener.
        fun setVisibilityTarget(isTargetVisibility: Boolean) = this.apply {
            this.isVisibleTarget = isTargetVisibility
        }
    }

    /**
     * Callback of Android Back button press events.
     */
    private val backPressCallback = BackPressCallback(enable = false)

    /**
     * Only onToggle acts: any toggle of the share card, expanding or collapsing, disables the back
     * callback again.
     */
    private val shareBottomSheetListener = object : ToastAnimationListener {

        override fun onToggle(toExpand: Boolean) {
            backPressCallback.isEnabled = false
        }

        override fun onKeyframe(index: Int, progressPercent: Float) = Unit

        override fun onProgress(progressPercent: Float) = Unit

        override fun onVisibilityChanged(isVisible: Boolean) = Unit

        override fun onStep(step: Int, progressPercent: Float) = Unit

        override fun onFinish() = Unit
    }

    override fun onStart() {
        super.onStart()
        // Registered with this fragment as lifecycle owner, so the dispatcher only uses the
        // callback while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs once after the first layout, when heights are measured, and then removes itself.
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    p0: View,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
            ) {
                p0.removeOnLayoutChangeListener(this)
                // Stored before the offset listener is added, so the listener never compares
                // against the initial 0.
                appBarScrollRange = binding.eventDetailsCollapsingToolbarRootLayout.measuredHeight.toFloat()
                binding.eventDetailsAppbar.addOnOffsetChangedListener(appBarOffsetListener)
            }
        })

        binding.eventDetailsPageCloseBtn.setOnClickListener { findNavController().navigateUp() }
        // One-shot listener that marks the share link view as selected after its first layout.
        binding.eventDetailsShareLink.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    p0: View,
                    p1: Int,
                    p2: Int,
                    p3: Int,
                    p4: Int,
                    p5: Int,
                    p6: Int,
                    p7: Int,
                    p8: Int
            ) {
                p0.removeOnLayoutChangeListener(this)
                binding.eventDetailsShareLink.isSelected = true
            }
        })
        // Enabling the callback here makes the next Back press dismiss the share card instead of
        // leaving the screen.
        binding.eventDetailsShareButton.setOnClickListener {
            shareAlohaCard.show()
            backPressCallback.isEnabled = true
        }

        // Called before the share card exists; launchWhenStarted defers the collection until after
        // onViewCreated returns.
        queryEventDetails(eventDetailsStateViewModel.eventId)

        shareBottomSheetDialogView =
                ShareDialog(requireContext(), EventDetailsTrackingListener(this))
        val activity = requireActivity()
        // The card is attached to the activity's content view, so it overlays the whole window
        // rather than only this fragment.
        shareAlohaCard = AlohaCard(
                ExpandedCard(
                        shareBottomSheetDialogView,
                        activity.findViewById<ViewGroup>(android.R.id.content)
                )
        ).apply {
            listener = shareBottomSheetListener
        }

        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        streamViewModel.shownEvent.observe(viewLifecycleOwner,
                EventDetailsRefreshObserver(this)
        )
        // Sends an empty user name when the performer profile has not loaded yet.
        valmeLinEventsTracker.onEvent(EventDetailPageLoadedEvent(streamViewModel.performerProfileFlow.value?.userName ?: ""))
    }

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DetailsScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Each call launches a new collection of the use case flow in the view lifecycle scope; the
     * retry buttons below call it again with the same id.
     */
    fun queryEventDetails(id: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eventDetailsViewModel
                    .eventRepoUseCase(id)
                    .collect { entityState ->
                        when (entityState) {
                            is Result.Empty -> {
                                // Empty is treated as loading; the loader stays until a Success
                                // holding a DetailModel hides it.
                                binding.loaderLayout.root.visibility = View.VISIBLE
                            }
                            is Result.Failure -> {
                                val error = entityState.error as EventAPIError
                                // Requires the host to be HomeActivity, since the dialogs are
                                // shown through its methods.
                                val activity = requireActivity() as HomeActivity
                                when (error) {
                                    is EventAPIError.TokenExpiredError -> {
                                        val title = getString(R.string.session_expired_title)
                                        val message =
                                                getString(R.string.session_expired_desc)
                                        // The session-expired dialog hands control to the activity
                                        // and leaves the back callback as it is.
                                        activity.showErrorDialog(title, message,
                                                SpotIllustration.COMMON_SPOT_SERVER_ERROR,
                                                primaryButtonAction = { activity.onSessionExpired() })
                                    }
                                    is EventAPIError.EventDetailNotFoundError -> {
                                        val title = getString(R.string.event_not_found_title)
                                        val message = getString(R.string.event_not_found_message)
                                        // Enabling the back callback while the dialog is up means
                                        // Back is consumed here, because handleOnBackPressed only
                                        // dismisses a shown share card.
                                        activity.showErrorDialog(title, message,
                                                SpotIllustration.COMMON_SPOT_HERO_GENERAL_SEARCH_NOT_FOUND,
                                                primaryButtonAction = { findNavController().navigateUp() })
                                        backPressCallback.isEnabled = true
                                    }
                                    is EventAPIError.PerformerKickedError -> {
                                        // A kicked performer closes the whole activity, not just
                                        // this screen.
                                        activity.showBannedDialog(primaryButtonAction = { activity.finish() })
                                    }
                                    is EventAPIError.UndeterminedError -> {
                                        val title = getString(R.string.server_error_title)
                                        val message = getString(R.string.server_error_desc)
                                        // Retry re-runs the query with the same eventId, which
                                        // starts another collection alongside any that are still
                                        // active.
                                        activity.showErrorDialog(title, message, SpotIllustration.COMMON_SPOT_SERVER_ERROR,
                                                primaryButtonAction = {
                                                    queryEventDetails(this@EventDetailsFragment.eventDetailsStateViewModel.eventId)
                                                })
                                        backPressCallback.isEnabled = true
                                    }
                                    is EventAPIError.GenericError -> {
                                        // Same retry flow as the undetermined case, only with the
                                        // no-network texts.
                                        val title = getString(R.string.no_network_title)
                                        val message = getString(R.string.no_network_desc)
                                        activity.showErrorDialog(title, message, SpotIllustration.COMMON_SPOT_SERVER_ERROR,
                                                primaryButtonAction = {
                                                    queryEventDetails(this@EventDetailsFragment.eventDetailsStateViewModel.eventId)
                                                })
                                        backPressCallback.isEnabled = true
                                    }
                                    else -> {
                                    }
                                }
                            }
                            is Result.Success -> {
                                // A success value that is not a DetailModel is ignored, so the
                                // loader stays visible.
                                val eventModel = entityState.value as? DetailModel
                                if (eventModel != null) {
                                    detailModel = eventModel
                                    // Resets the flag that an earlier error may have set, so Back
                                    // only stays intercepted while the share card is shown.
                                    backPressCallback.isEnabled = shareAlohaCard.isShown()
                                    binding.loaderLayout.root.visibility = View.GONE

                                    // UI with data
                                    glideRequestManager.load(eventModel.previewImageLandscapeUrl)
                                            .into(binding.eventDetailsBanner)
                                    binding.eventDetailsBanner.clipToOutline = true
                                    binding.scheduleTitle.text = eventModel.title
                                    binding.eventDetailsTitle.text = eventModel.title

                                    // timeUnix is in seconds and Date takes milliseconds, so 90
                                    // becomes 90000.
                                    binding.eventScheduleDate.text = DateFormats.longDateFormat.format(Date(eventModel.timeUnix * 1000))
                                    binding.eventScheduleTime.text = DateFormats.time12HourFormat.format(Date(eventModel.timeUnix * 1000))

                                    binding.eventDetailsShareLink.text = eventModel.shareUrl

                                    binding.eventDetailsDescription.setContent(eventModel.description, 5)
                                    // The start button's behaviour comes from
                                    // EventDetailsRefreshAction, which receives this fragment.
                                    binding.eventDetailsStartStreamButton.setOnClickListener { EventDetailsRefreshAction(this@EventDetailsFragment)() }

                                    // A blank orientation leaves the group untouched and
                                    // selectable. The exact value "portrait" checks portrait, and
                                    // any other non-blank value checks landscape.
                                    if (eventModel.orientation.isNotBlank()) {
                                        if (eventModel.orientation == "portrait") {
                                            binding.eventDetailsOrientationRadioGroup.check(R.id.orientation_radio_portrait)
                                        } else {
                                            binding.eventDetailsOrientationRadioGroup.check(R.id.orientation_radio_landscape)
                                        }
                                        // A fixed orientation is then locked by disabling every
                                        // radio button, so the choice cannot change.
                                        for (i in 0 until binding.eventDetailsOrientationRadioGroup.childCount) {
                                            binding.eventDetailsOrientationRadioGroup.getChildAt(i).isEnabled = false
                                        }
                                    }

                                    // Share options are refreshed on each successful load, using
                                    // the share URL and the portrait poster URL.
                                    shareBottomSheetDialogView.setShareOptions(
                                            activity = requireActivity(),
                                            glideRequestManager = glideRequestManager,
                                            shareText = eventModel.shareUrl,
                                            posterUrl = eventModel.previewImageUrl
                                    )
                                }
                            }
                        }
                    }
        }
    }

    /**
     * Checks if permissions required for Stream are granted if not starts permission request for required permissions
     */
    fun checkPermissionsAndStartStream() {
        // Only RECORD_AUDIO decides whether to start, even though the request also asks for the
        // camera and phone state permissions.
        val hasPermissions = requireContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        if (!hasPermissions) {
            // From API 23 the permissions are requested at runtime. Below that, a missing
            // permission throws instead of prompting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions()
            } else {
                throw IllegalStateException("${Manifest.permission.RECORD_AUDIO} required for search")
            }
        } else {
            startStream()
        }
    }

    private fun requestPermissions() {
        // RECORD_AUDIO is listed first. Request code 1000 is matched in
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE), 1000)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1000 matches the request code used in requestPermissions; other codes are ignored.
        if (requestCode == 1000) {
            var audioRecordPermitted = true
            // Every returned permission is checked, so a denied camera or phone state permission
            // also clears the flag. If the arrays are empty, the flag stays true.
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    audioRecordPermitted = false
                    break
                }
            }
            if (!audioRecordPermitted) {
                // Temporary denial if each permission is either granted or still allows a
                // rationale. For example, audio granted and camera denied with rationale true
                // gives temporary; any denial without a rationale gives the permanent dialog.
                if (permissions.indices.all { grantResults[it] == PackageManager.PERMISSION_GRANTED || shouldShowRequestPermissionRationale(permissions[it]) }) {
                    val homeActivity = requireActivity() as HomeActivity
                    val retryListener = EventDetailsReloadAction(this)
                    val permissionDeniedDialog =
                            PermissionDeniedDialogView(homeActivity)
                    permissionDeniedDialog.setPermissionDeniedType(
                            PermissionDeniedType.TemporaryDeniedType.instance)
                    // Changes the activity's shared callback, so this onDismiss stays in place for
                    // later permission dialogs shown with it.
                    permissionDeniedDialog.setPermissionDialogInterface(homeActivity.permissionDialogCallback.apply {
                        onDismiss = retryListener
                    })
                    homeActivity.showPermissionDialog(permissionDeniedDialog)
                } else {
                    val homeActivity = requireActivity() as HomeActivity
                    val permissionDeniedDialog =
                            PermissionDeniedDialogView(homeActivity)
                    permissionDeniedDialog.setPermissionDeniedType(
                            PermissionDeniedType.PermanentDeniedType.instance)
                    val permissionDialogCallback = homeActivity.permissionDialogCallback.apply {
                        // For a permanent denial, dismissing the dialog opens the app settings
                        // through OpenAppSettingsAction.
                        onDismiss = OpenAppSettingsAction(homeActivity)
                    }
                    permissionDeniedDialog.setPermissionDialogInterface(permissionDialogCallback)
                    homeActivity.showPermissionDialog(permissionDeniedDialog)
                }
            } else {
                // Re-running the check starts the stream if audio is now granted. With empty
                // result arrays it asks for the permissions again when audio is still missing.
                checkPermissionsAndStartStream()
            }
        }
    }

    private fun startStream() {
        // Portrait maps to 1 and anything else to 0, including the case where no button is
        // checked.
        val isPortraitSelected = binding.eventDetailsOrientationRadioGroup.checkedRadioButtonId == R.id.orientation_radio_portrait
        val intent = navigator.createIntent(requireContext(), IntentKey.StreamingActivityKey(
                StreamingActivityArgs(
                        detailModel.id,
                        if (isPortraitSelected) 1 else 0,
                        detailModel.appid,
                        detailModel.title,
                        streamViewModel.performerProfileFlow.value?.userName ?: ""
                )
        ))
        // These are stored on the shared view model before the activity launches. The result for
        // request code 10 goes to HomeActivity, not to this fragment.
        streamViewModel.pendingTabLabel = detailModel.id
        streamViewModel.pendingTabText = detailModel.title
        (requireActivity() as HomeActivity).startActivityForResult(intent, 10)
    }

    /**
     * Callback to stop [this] screen when the Android Back button is pressed and the Share layout is
     * shown by hiding it.
     */
    inner class BackPressCallback(enable: Boolean) : OnBackPressedCallback(enable) {
        /**
         * When enabled, this always consumes Back. It dismisses the share card if it is shown and
         * otherwise does nothing.
         */
        override fun handleOnBackPressed() {
            if (shareAlohaCard.isShown()) {
                shareAlohaCard.dismiss()
            }
        }
    }
}
