/*
 * Runs one screen that creates, edits or clones an event ("CREATE", "EDIT" or "EDIT_AS_NEW_EVENT",
 * read from the fragment arguments), and the mode picks the toolbar text, description verb,
 * visible buttons and whether edit-mode jobs run. Form items in a Groupie section push typed text
 * into view-model flows through text watchers, and collectors push the view model's poster URI and
 * title back into the path field and the two poster previews. A submit first gets a poster URL,
 * either by downloading a URL with Glide or by opening the picked content URI, and then calls
 * createEvent or updateEvent, which build an EventParamsObject from the current field values. The
 * isFirstLaunch flag stays true until onActivityResult receives a picked image, and it decides
 * which of those two upload paths each button takes. Helper classes from app.createedit receive
 * this fragment and call back into its public members and companion forwarders, so those members
 * and the fields they read are shared state.
 */
package com.valmelin.android.home.presentation.createedit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import analytics.events.EventCreatedEvent
import analytics.events.AnalyticsEventBase
import analytics.events.EventListener
import aloha.card.AlohaCard as AsphaltBottomSheet
import aloha.card.ExpandedCard as BottomSheetContentView
import app.spot.illustration.SpotIllustration as Illustration
import app.ui.span.TypographySpan
import e.c.a.a.toast.ToastDuration
import e.c.a.a.toast.ToastPosition as ToastLocation
import app.ui.typography.TypographyStyle as Typography
import com.google.android.material.internal.TextWatcherAdapter
import com.valmelin.android.R
import com.valmelin.android.common.date.DateTimeUtils
import com.valmelin.android.common.glide.downloadAsInputStream
import app.di.viewmodel.MapViewModelFactory
import app.constants.BackendSetting
import app.result.model.Result
import app.createedit.CancelConfirmationAction
import app.createedit.CreateOrEditEventViewModel
import app.createedit.GenreFlowSetup
import app.createedit.ImageChosenFlowCollector
import app.createedit.InputStreamHandler
import app.createedit.NavigateToAccountAction
import app.createedit.PosterPickClickListener
import app.createedit.SetupDateUpdateJob
import app.createedit.SetupDescriptionUpdateJob
import app.createedit.SetupFlowCollectionJob
import app.createedit.SetupTimeUpdateJob
import app.createedit.SetupTitleUpdateJob
import app.createedit.ShowSafeAreaDialogAction
import app.createedit.cancelEvent
import app.createedit.editModeCollectionJob
import app.createedit.genreFieldUpdateJob
import app.createedit.hiddenFieldUpdateJob
import app.createedit.updateEventCoroutine
import app.createedit.uploadImageCoroutine
import app.datastore.HomeActivityViewModel
import app.navigation.intent.IntentNavigator
import com.valmelin.android.data.models.createedit.EventParamsObject
import com.valmelin.android.data.models.createedit.GenreData
import com.valmelin.android.data.models.details.DetailModel
import app.ui.binding.ReportScreenBinding as CreateOrEditEventFragmentBinding
import com.valmelin.android.home.databinding.CreateOrEditEventPosterPreviewBinding
import app.ui.binding.ChipScrollBinding
import com.valmelin.android.home.disableEditing
import com.valmelin.android.home.presentation.HomeActivity
import app.event.type.CreateOrEditFieldItem
import app.event.type.EventTypeRadioItem
import app.event.type.FieldType
import app.event.type.GenreSelectionItem
import e.b.a.a.a.k.genrechip.GenreChipAdapter
import e.b.a.a.a.k.genrechip.GenreChipTag
import e.b.a.a.a.k.genrechip.GenreSelectionCallback
import app.ui.dialog.LinkClickableSpan as LinkClickSpan
import unnamed.QuizTypeClickListener
import aloha.card.ToastAnimationListener.ToastHelper.showTitleMessageToast
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Also serves as the GenreSelectionCallback for the genre item, which calls fetchGenres to open
 * the chip sheet.
 */
class CreateOrEditEventFragment : DaggerFragment(), GenreSelectionCallback {

    /**
     * Builds both view models below, the fragment-scoped one and the activity-scoped one.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var valmeLinEventsTracker: EventListener

    @Inject
    lateinit var intentNavigator: IntentNavigator

    /**
     * Returned from androidInjector, so Dagger injects fragments nested under this one through it.
     */
    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreateOrEditEventFragmentBinding

    /**
     * Bound in onViewCreated against the main binding's root, so the preview views live inside the
     * same inflated layout.
     */
    lateinit var posterBinding: CreateOrEditEventPosterPreviewBinding

    /**
     * Any value other than the three known modes takes the clone text branches and shows none of
     * the three button groups.
     */
    var eventType = "CREATE"
    /**
     * Defaults to empty when the argument is absent, as in create mode.
     */
    var eventIdToEdit = ""
    /**
     * Set to false only in onActivityResult, and it stays false for the fragment's lifetime after
     * that.
     */
    var isFirstLaunch = true

    /**
     * The cancel confirmation card and the safe-area card, kept so their buttons can dismiss them.
     */
    @JvmField
    internal var cachedTracker: AsphaltBottomSheet? = null
    internal var cachedDialogTracker: AsphaltBottomSheet? = null

    /**
     * The parent view model is shared with the hosting activity, and createEvent reads the
     * performer's user name from it.
     */
    val viewModel: CreateOrEditEventViewModel by viewModels { viewModelFactory }
    val parentViewModel: HomeActivityViewModel by activityViewModels { viewModelFactory }
    /**
     * Held by the fragment rather than the view, and onViewCreated adds the form section to it.
     */
    private val fieldsAdapter = GroupieAdapter()

    /**
     * Created in onViewCreated, and buildEventParams reads their current values at submit time.
     */
    lateinit var titleField: CreateOrEditFieldItem
    lateinit var descriptionField: CreateOrEditFieldItem
    lateinit var dateField: CreateOrEditFieldItem
    lateinit var timeField: CreateOrEditFieldItem
    lateinit var genreField: GenreSelectionItem
    lateinit var eventHiddenField: EventTypeRadioItem

    /**
     * Set only in the edit modes, so in create mode every one of them stays null.
     */
    var titleJob: Job? = null
    var descriptionJob: Job? = null
    var dateJob: Job? = null
    var timeJob: Job? = null
    var genreJob: Job? = null
    var hiddenJob: Job? = null
    var posterJob: Job? = null

    /**
     * Each watcher copies the full text into its view-model flow after every change, and the title
     * flow in turn drives the poster preview titles.
     */
    private val titleWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.title.value = s.toString()
        }
    }

    private val descriptionWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.description.value = s.toString()
        }
    }

    private val dateWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.date.value = s.toString()
        }
    }

    private val timeWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.time.value = s.toString()
        }
    }

    /**
     * Given to GenreSelectionItem rather than to a text field item, and it feeds viewModel.genre.
     */
    private val genreWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.genre.value = s.toString()
        }
    }

    /**
     * Computed once on first access, which needs an attached context and an application that
     * implements ConfigComponent, otherwise requireContext or the cast throws. The second argument
     * is the fallback returned when remote config has no value for the key.
     */
    val samplePosterUrl: String by lazy {
        (requireContext().applicationContext as ConfigComponent).remoteConfig().getString(
            "sample_poster_url",
            "https://i.postimg.cc/nzQQpprX/Bitmap-2x-1.png"
        )
            // Downloaded and shown from the server the backend setting names, when one is set.
            .let(BackendSetting::resolve)
    }

    companion object {
        // The forms the app/createedit actions and the Java listeners call these members in.
        fun launchPosterCollector(fragment: CreateOrEditEventFragment, posterUrl: String) = fragment.updateEvent(posterUrl)
        fun openPosterStream(fragment: CreateOrEditEventFragment, onPosterUploaded: (String) -> Unit) =
            fragment.uploadSelectedPoster(onPosterUploaded)
        fun downloadPosterImage(fragment: CreateOrEditEventFragment, url: String, onPosterUploaded: (String) -> Unit) =
            fragment.uploadPosterFromUrl(url, onPosterUploaded)
        fun submitEvent(fragment: CreateOrEditEventFragment, posterUrl: String) = fragment.submitEvent(posterUrl)
        /**
         * Only these two forwarders are static for Java callers, while the others must be reached
         * through Companion.
         */
        @JvmStatic
        fun launchViewLifecycleCollector(fragment: CreateOrEditEventFragment) = fragment.launchViewLifecycleCollector()
        @JvmStatic
        fun showFeatureUnavailableDialog(fragment: CreateOrEditEventFragment, type: String) = fragment.showFeatureUnavailable(type)
    }

    override fun androidInjector(): AndroidInjector<Any> = childInjector

    /**
     * Reading the mode here, before any view exists, means onViewCreated can rely on it, and
     * missing arguments fall back to create mode with an empty id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventType = arguments?.getString("keyCreateOrEdit") ?: "CREATE"
        eventIdToEdit = arguments?.getString("keyEventIdToEdit") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with attachToParent set to false, because the fragment manager
        // attaches the returned root itself.
        binding = CreateOrEditEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Editing needs the existing event first, so the loader starts visible
        binding.loaderLayout.root.visibility =
            if (eventType == "EDIT" || eventType == "EDIT_AS_NEW_EVENT") View.VISIBLE else View.GONE
        posterBinding = CreateOrEditEventPosterPreviewBinding.bind(binding.root)

        // "EDIT_AS_NEW_EVENT" falls to the else branch, so it gets the clone title, and the same
        // mapping picks the verb that is formatted into the description string below.
        binding.createEventToolbarTitle.text = getString(
            when (eventType) {
                "CREATE" -> R.string.toolbar_create_event
                "EDIT" -> R.string.toolbar_edit_event
                else -> R.string.toolbar_clone_event
            }
        )

        binding.createEditEventDescription.text =
            getString(R.string.create_or_edit_event_description).format(
                getString(
                    when (eventType) {
                        "CREATE" -> R.string.create
                        "EDIT" -> R.string.edit
                        else -> R.string.clone
                    }
                )
            )

        // Each known mode shows exactly one control group: the save button for create, the update
        // and cancel pair for edit, and the clone button for clone.
        binding.saveEventBtn.visibility = if (eventType == "CREATE") View.VISIBLE else View.GONE
        binding.editEventBtnsLayout.visibility = if (eventType == "EDIT") View.VISIBLE else View.GONE
        binding.cloneEventBtn.visibility = if (eventType == "EDIT_AS_NEW_EVENT") View.VISIBLE else View.GONE

        binding.posterUriEditText.hint = if (eventType == "CREATE") {
            getString(R.string.poster_create_select_poster_hint)
        } else {
            getString(R.string.poster_edit_select_poster_hint)
        }

        binding.createEventToolbarBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        // The picked image comes back through onActivityResult, which acts only on request code
        // 100.
        binding.posterSelectButton.setOnClickListener(PosterPickClickListener(this))

        // The path field is read-only. Its text only comes from viewModel.imageUri.
        binding.posterUriEditText.disableEditing()

        val posterDescription = binding.createEditPosterDescription
        posterDescription.movementMethod = LinkMovementMethod.getInstance()
        val posterDescriptionBase = getString(R.string.poster_section_desc)
        val clickHereKey = getString(R.string.click_here_key)
        val context = requireContext()
        // The key must occur in the base text, because otherwise indexOf returns -1 and setSpan
        // throws. For example, base "Tap click here for sizes" with key "click here" gives start 4
        // and end 14.
        val clickHereStart = posterDescriptionBase.indexOf(clickHereKey)
        val posterDescriptionBuilder = SpannableStringBuilder()
        posterDescriptionBuilder.append(posterDescriptionBase)
        posterDescriptionBuilder.setSpan(
            TypographySpan(context, Typography.BODY_SMALL_DEFAULT),
            clickHereStart,
            clickHereKey.length + clickHereStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Both spans cover the same range, so the styled words are also the tappable link that
        // opens the safe-area card.
        posterDescriptionBuilder.setSpan(
            LinkClickSpan(context, ShowSafeAreaDialogAction(this)),
            clickHereStart,
            clickHereKey.length + clickHereStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // An immutable copy of the builder is set, and LinkMovementMethod above is what makes the
        // link span respond to taps.
        posterDescription.text = SpannedString(posterDescriptionBuilder)

        titleField = CreateOrEditFieldItem(
            FieldType.NORMAL,
            getString(R.string.title_field_title),
            getString(R.string.title_field_hint),
            true,
            titleWatcher
        )
        descriptionField = CreateOrEditFieldItem(
            FieldType.NORMAL,
            getString(R.string.about_field_title),
            getString(R.string.about_field_hint),
            true,
            descriptionWatcher
        )
        // The picker field types produce the "day|month|year" and "hour:minute" strings that
        // buildEventParams splits.
        dateField = CreateOrEditFieldItem(
            FieldType.DATE_PICKER,
            getString(R.string.date_field_title),
            getString(R.string.date_field_hint),
            true,
            dateWatcher
        )
        timeField = CreateOrEditFieldItem(
            FieldType.TIME_PICKER,
            getString(R.string.time_field_title),
            getString(R.string.time_field_hint),
            true,
            timeWatcher
        )
        genreField = GenreSelectionItem(this, genreWatcher)
        eventHiddenField = EventTypeRadioItem()

        binding.createEditEventFieldsRv.adapter = fieldsAdapter
        // A single section keeps the six items in this order on screen.
        fieldsAdapter.add(
            Section().apply {
                add(titleField)
                add(descriptionField)
                add(dateField)
                add(timeField)
                add(genreField)
                add(eventHiddenField)
            }
        )

        binding.additionalFeatureQuiz.featureIcon.setImageResource(R.drawable.default_play_mini_spot_voucher)
        binding.additionalFeatureQuiz.featureText.text = getString(R.string.add_quiz)
        // Each tap builds a new listener, with 0 for the tip-meter row and 1 for the quiz row. The
        // tip-meter row's icon and text are not set here.
        binding.additionalFeatureTipMeter.root.setOnClickListener {
            QuizTypeClickListener(0, this).onClick(it)
        }
        binding.additionalFeatureQuiz.root.setOnClickListener {
            QuizTypeClickListener(1, this).onClick(it)
        }

        // The sample poster counts as the chosen poster until another is picked, so a create
        // form can be saved without picking one.
        if (eventType == "CREATE") viewModel.imageUri.value = samplePosterUrl
        // First-launch saves upload the sample poster from its URL, and later saves upload the
        // picked content URI. Both then create the event with the default flag false.
        binding.saveEventBtn.setOnClickListener {
            if (isFirstLaunch) {
                uploadPosterFromUrl(samplePosterUrl) { posterUrl -> createEvent(posterUrl) }
            } else {
                uploadSelectedPoster { posterUrl -> createEvent(posterUrl) }
            }
        }
        // Passing true to createEvent selects the clone toast and the clone error text.
        binding.cloneEventBtn.setOnClickListener {
            if (isFirstLaunch) {
                // The clone keeps the event's own poster, loaded into imageUri.
                uploadPosterFromUrl(viewModel.imageUri.value) { posterUrl -> createEvent(posterUrl, true) }
            } else {
                uploadSelectedPoster { posterUrl -> createEvent(posterUrl, true) }
            }
        }
        // Once a poster is picked, it is uploaded and its new URL is sent with the update.
        binding.updateEventBtn.setOnClickListener {
            if (isFirstLaunch) {
                // An empty poster URL keeps the event's own poster.
                updateEvent("")
            } else {
                uploadSelectedPoster { posterUrl -> updateEvent(posterUrl) }
            }
        }
        // The action object is built and invoked at once. It shows the confirmation card, whose
        // acceptance leads to launchViewLifecycleCollector.
        binding.cancelEventBtn.setOnClickListener { CancelConfirmationAction(this)() }

        // Two separate collectors of the same flow, one for the read-only path text and one for
        // the previews. Both are cancelled with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.imageUri.collect { uri ->
                binding.posterUriEditText.setText(uri)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // In create mode before any pick, the sample URL is forced into both previews. In the
            // edit modes the loaded or picked URI is shown.
            viewModel.imageUri.collect { uri ->
                val poster = if (isFirstLaunch && eventType == "CREATE") samplePosterUrl else uri
                Glide.with(requireContext()).load(poster).into(posterBinding.portraitPreviewImage)
                Glide.with(requireContext()).load(poster).into(posterBinding.squarePreviewImage)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.title.collect { title ->
                posterBinding.portraitPreviewTitle.text = title
                posterBinding.squarePreviewTitle.text = title
            }
        }

        // These three collectors run in every mode, unlike the edit-only jobs below.
        viewLifecycleOwner.lifecycleScope.launch { ImageChosenFlowCollector(this@CreateOrEditEventFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { GenreFlowSetup(this@CreateOrEditEventFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { SetupFlowCollectionJob(this@CreateOrEditEventFragment)() }

        // Only the edit modes copy view-model values back into the fields. In create mode values
        // flow one way, from the watchers into the view model.
        // Each job fills its field once, from the loaded event, so typing afterwards is not
        // written back into the field.
        if (eventType == "EDIT" || eventType == "EDIT_AS_NEW_EVENT") {
            titleJob = viewLifecycleOwner.lifecycleScope.launch {
                SetupTitleUpdateJob(this@CreateOrEditEventFragment)()
            }
            descriptionJob = viewLifecycleOwner.lifecycleScope.launch {
                SetupDescriptionUpdateJob(this@CreateOrEditEventFragment)()
            }
            dateJob = viewLifecycleOwner.lifecycleScope.launch {
                SetupDateUpdateJob(this@CreateOrEditEventFragment)()
            }
            timeJob = viewLifecycleOwner.lifecycleScope.launch {
                SetupTimeUpdateJob(this@CreateOrEditEventFragment)()
            }
            genreJob = viewLifecycleOwner.lifecycleScope.launch {
                genreFieldUpdateJob()
            }
            hiddenJob = viewLifecycleOwner.lifecycleScope.launch {
                hiddenFieldUpdateJob()
            }
            posterJob = viewLifecycleOwner.lifecycleScope.launch {
                // Loads the event into the view model; the loader that onViewCreated showed for
                // the edit modes is hidden once the event or an error arrives.
                editModeCollectionJob()
            }
        }
    }

    /**
     * Shows a bottom sheet of genre chips, one per genre currently in the view model, preselected
     * when initialData contains an equal GenreData. The result goes to onSave only when the user
     * presses save.
     */
    override fun fetchGenres(
        initialData: List<GenreData>,
        onSave: (List<GenreData>) -> Unit
    ) {
        // Save is enabled only while the selected count is above this, so with 0 at least one chip
        // must be chosen. For example, 1 of 3 selected gives 1 > 0, which is enabled.
        var minSelectedCount = 0
        val editForYouBinding = ChipScrollBinding.inflate(LayoutInflater.from(requireContext())).apply {
            mainContent.visibility = View.VISIBLE
            val chipAdapter = GenreChipAdapter(requireContext())
            forYouChipView.adapter = chipAdapter
            forYouChipView.setChipList(
                viewModel.getGenres().value.map { genre ->
                    GenreChipTag(
                        genre.id,
                        genre.name,
                        initialData.contains(genre)
                    )
                }
            )
            saveButton.isEnabled =
                forYouChipView.chipList.count { it is GenreChipTag && it.selected } > minSelectedCount
            mainContent.visibility = View.VISIBLE
            // The enabled state is recomputed on every chip toggle, using the same count as the
            // initial check.
            chipAdapter.onValueChanged = {
                saveButton.isEnabled =
                    forYouChipView.chipList.count { it is GenreChipTag && it.selected } > minSelectedCount
            }
        }
        // The sheet content is hosted in the activity's content view, so it overlays the whole
        // screen rather than only this fragment.
        val genreSelectionBottomSheet = AsphaltBottomSheet(
            BottomSheetContentView(
                editForYouBinding.root,
                requireActivity().findViewById<ViewGroup>(android.R.id.content)
            )
        )
        // The count above skips chips that are not GenreChipTag, but this handler casts every
        // element, so the list must hold only GenreChipTag.
        editForYouBinding.saveButton.setOnClickListener {
            val selectedIds = editForYouBinding.forYouChipView.chipList
                .filter { (it as GenreChipTag).selected }
                .map { (it as GenreChipTag).id }
            // Selected ids are mapped back to the view model's GenreData objects, so onSave
            // receives them in that list's order rather than the order the chips were tapped.
            onSave(viewModel.getGenres().value.filter { selectedIds.contains(it.id) })
            genreSelectionBottomSheet.dismiss()
        }
        genreSelectionBottomSheet.show()
    }

    /**
     * Only request code 100 with non-null data is handled, and the result code is not checked. The
     * picked URI string replaces imageUri, which updates the path field and the previews.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null) {
            isFirstLaunch = false
            viewModel.imageUri.value = data.data.toString()
        }
    }

    /**
     * Collects the repository's create flow only while the view is resumed: Empty shows the
     * loader, Success leaves the screen, tracks the event and shows a toast, and Failure offers a
     * retry. The flag only chooses the clone or create wording and the analytics value.
     */
    fun createEvent(dataString: String, fromTipMeter: Boolean = false) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.createOrEditEventRepoUseCase.repository.createEvent(buildEventParams(dataString)).collect { result ->
                when (result) {
                    is Result.Empty -> {
                        binding.loaderLayout.root.visibility = View.VISIBLE
                    }
                    is Result.Success -> {
                        binding.loaderLayout.root.visibility = View.GONE
                        findNavController().navigateUp()
                        // A missing profile gives an empty user name in the analytics event.
                        val userName = parentViewModel.performerProfileFlow.value?.userName ?: ""
                        // The success value must be a DetailModel, otherwise the cast throws.
                        val eventId = (result.value as DetailModel).id
                        trackEvent(EventCreatedEvent(userName, eventId, fromTipMeter))
                        if (!fromTipMeter) {
                            showSuccessToast(R.string.event_create_success_title, R.string.event_create_success_desc)
                        } else {
                            showSuccessToast(R.string.event_clone_success_title, R.string.event_clone_success_desc)
                        }
                    }
                    is Result.Failure -> {
                        binding.loaderLayout.root.visibility = View.GONE
                        if (!fromTipMeter) {
                            // The retry repeats the same request with the same poster URL, so
                            // nothing is uploaded a second time.
                            showErrorDialog(
                                R.string.event_create_failure_title,
                                R.string.event_create_failure_desc
                            ) { createEvent(dataString) }
                        } else {
                            showErrorDialog(
                                R.string.event_clone_failure_title,
                                R.string.event_clone_failure_desc
                            ) { createEvent(dataString, true) }
                        }
                    }
                }
            }
        }
    }

    fun trackEvent(event: AnalyticsEventBase) {
        valmeLinEventsTracker.onEvent(event)
    }

    /**
     * Submits the form as a new event with the uploaded poster: a clone in EDIT_AS_NEW_EVENT mode,
     * a create otherwise.
     */
    fun submitEvent(posterUrl: String) {
        // The mode decides the flag, so a clone gets the clone messages even when it comes through
        // this path.
        createEvent(posterUrl, eventType == "EDIT_AS_NEW_EVENT")
    }

    /**
     * Cancels the edited event once the cancel confirmation is accepted (and again on retry).
     */
    fun launchViewLifecycleCollector() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            cancelEvent()
        }
    }

    /**
     * These instance forwarders match the companion ones and take no fragment argument.
     */
    fun launchPosterCollector(posterUrl: String) = updateEvent(posterUrl)

    fun openPosterStream(onPosterUploaded: (String) -> Unit) = uploadSelectedPoster(onPosterUploaded)

    fun downloadPosterImage(url: String, onPosterUploaded: (String) -> Unit) = uploadPosterFromUrl(url, onPosterUploaded)

    fun onErrorDialogAction() = launchViewLifecycleCollector()

    /**
     * The update runs in updateEventCoroutine, only while the view is resumed.
     */
    fun updateEvent(posterUrl: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            updateEventCoroutine(posterUrl)
        }
    }

    fun buildEventParams(posterUrl: String): EventParamsObject {
        val title = titleField.getValue()
        val description = descriptionField.getValue()
        val dateString = dateField.getValue()
        val timeString = timeField.getValue()
        // Date is entered as day|month|year, time as hour:minute
        val date = dateString.split("|").map { it.toInt() }
        val time = timeString.split(":").map { it.toInt() }
        val calendarInstance = Calendar.getInstance()
        // Calendar months are zero-based, so month part 8 becomes 7. Time "19:30" sets hour 19 and
        // minute 30, and seconds are zeroed, but milliseconds keep the current instant's value.
        calendarInstance.set(date[2], date[1] - 1, date[0], time[0], time[1], 0)
        val eventDateTime = DateTimeUtils.formatDateTime(calendarInstance.timeInMillis)
        return EventParamsObject(
            title,
            description,
            eventDateTime,
            hidden = eventHiddenField.privateEvent,
            genre = genreField.selectedGenres.joinToString(",") { it.id.toString() },
            // An empty posterUrl (update without a newly picked poster) keeps the event's own
            // poster.
            thumbnailUrl = posterUrl.ifEmpty { viewModel.lastSelection }
        )
    }

    /**
     * Shows an error sheet for an unavailable feature. The description has the type filled in
     * twice plus the dashboard link text, and only that link text is styled and opens the account
     * screen.
     */
    fun showFeatureUnavailable(type: String) {
        val activity = requireActivity() as HomeActivity
        val title = getString(R.string.feature_unavailable_title, type)
        val dashboardLink = getString(R.string.my_account_dashboard_link_new)
        val description = getString(R.string.feature_unavailable_desc).format(type, type, dashboardLink)
        val context = requireContext()
        // As with the poster description, the link text must occur in the formatted description or
        // setSpan throws.
        val linkStart = description.indexOf(dashboardLink)
        val builder = SpannableStringBuilder()
        builder.append(description)
        builder.setSpan(
            TypographySpan(context, Typography.BODY_SMALL_DEFAULT),
            linkStart,
            dashboardLink.length + linkStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            LinkClickSpan(context, NavigateToAccountAction(this)),
            linkStart,
            dashboardLink.length + linkStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        activity.showErrorBottomSheet(
            title,
            SpannedString(builder),
            Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING
        )
    }

    /**
     * The retry callback is wired to the sheet's "try again" button, and the HomeActivity cast
     * fails if another activity hosts this fragment.
     */
    fun showErrorDialog(titleStringResId: Int, descStringResId: Int, onRetry: () -> Unit) {
        val activity = requireActivity() as HomeActivity
        activity.showErrorBottomSheet(
            resources.getString(titleStringResId),
            resources.getString(descStringResId),
            Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING,
            onRetry,
            getString(R.string.try_again),
            true
        )
    }

    /**
     * Shows a long toast at the bottom of the screen with a title and a message, both resolved
     * from resources.
     */
    fun showSuccessToast(titleStringResId: Int, descStringResId: Int) {
        showTitleMessageToast(
            requireActivity(),
            ToastDuration.LONG,
            resources.getString(titleStringResId),
            resources.getString(descStringResId),
            ToastLocation.BOTTOM
        )
    }

    /**
     * The stream is opened right away on the calling thread, before the coroutine starts, so a URI
     * the resolver cannot open throws here. The upload itself waits until the view is resumed.
     */
    fun uploadSelectedPoster(onPosterUploaded: (String) -> Unit) {
        val uri = Uri.parse(viewModel.imageUri.value)
        val stream = requireContext().contentResolver.openInputStream(uri)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            uploadImageCoroutine(stream, onPosterUploaded)
        }
    }

    fun uploadPosterFromUrl(url: String, onPosterUploaded: (String) -> Unit) {
        // The loader is shown before the download starts, and the rest of the flow is left to hide
        // it.
        binding.loaderLayout.root.visibility = View.VISIBLE
        Glide.with(requireContext()).downloadAsInputStream(url) { stream ->
            if (stream != null) InputStreamHandler(this, onPosterUploaded, url)(stream) else onPosterUploaded(url)
        }
    }
}
