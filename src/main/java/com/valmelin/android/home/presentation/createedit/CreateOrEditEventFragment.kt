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
import com.eventtracker.events.ValmeLinEvent
import com.eventtracker.events.ValmeLinEventsTracker
import com.obvaria.asphalt.bottomsheet.AsphaltBottomSheet
import com.obvaria.asphalt.bottomsheet.BottomSheetContentView
import com.obvaria.asphalt.media.illustration.Illustration
import app.ui.span.TypographySpan
import e.c.a.a.toast.ToastDuration
import com.obvaria.asphalt.toast.ToastLocation
import com.obvaria.asphalt.typography.Typography
import com.google.android.material.internal.TextWatcherAdapter
import com.valmelin.android.R
import com.valmelin.android.common.date.DateTimeUtils
import com.valmelin.android.common.glide.downloadAsInputStream
import com.valmelin.android.common.image.ImageLoader
import app.di.viewmodel.MapViewModelFactory
import com.valmelin.android.core.result.ResultState
import com.valmelin.android.data.models.createedit.EventParamsObject
import com.valmelin.android.data.models.createedit.GenreData
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.home.databinding.CommonErrorDialogViewBinding
import com.valmelin.android.home.databinding.CreateOrEditEventFragmentBinding
import com.valmelin.android.home.databinding.CreateOrEditEventPosterPreviewBinding
import com.valmelin.android.home.databinding.GenreSelectionDialogBinding
import com.valmelin.android.home.disableEditing
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeViewModel
import com.valmelin.android.home.presentation.createedit.fields.EventHiddenFieldItem
import com.valmelin.android.home.presentation.createedit.fields.EventTextFieldItem
import app.event.type.FieldType
import com.valmelin.android.home.presentation.createedit.fields.GenreFieldItem
import e.b.a.a.a.k.genrechip.GenreChipAdapter
import com.valmelin.android.home.presentation.createedit.genre.GenreChipTag
import e.b.a.a.a.k.genrechip.GenreSelectionCallback
import com.valmelin.android.home.presentation.span.LinkClickSpan
import com.valmelin.android.home.toast.showTitleMessageToast
import com.valmelin.android.remoteconfig.di.component.ConfigComponent
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Form screen for three modes taken from the "keyCreateOrEdit" argument: "CREATE", "EDIT" and
 * "EDIT_AS_NEW_EVENT" (clone). The mode decides the texts, the visible buttons and whether
 * existing values are pushed into the fields.
 */
class CreateOrEditEventFragment : DaggerFragment(), GenreSelectionCallback {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var valmeLinEventsTracker: ValmeLinEventsTracker

    private lateinit var binding: CreateOrEditEventFragmentBinding

    private lateinit var posterBinding: CreateOrEditEventPosterPreviewBinding

    private var eventType = "CREATE"
    private var eventIdToEdit = ""
    private var isFirstLaunch = true

    private val viewModel: CreateOrEditEventViewModel by viewModels { viewModelFactory }
    private val parentViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    private val fieldsAdapter = GroupieAdapter()

    private lateinit var titleField: EventTextFieldItem
    private lateinit var descriptionField: EventTextFieldItem
    private lateinit var dateField: EventTextFieldItem
    private lateinit var timeField: EventTextFieldItem
    private lateinit var genreField: GenreFieldItem
    private lateinit var eventHiddenField: EventHiddenFieldItem

    private var titleJob: Job? = null
    private var descriptionJob: Job? = null
    private var dateJob: Job? = null
    private var timeJob: Job? = null
    private var genreJob: Job? = null
    private var hiddenJob: Job? = null
    private var posterJob: Job? = null

    /**
     * Each field's text is mirrored into the view model on every change. The preview title
     * collector depends on this.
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

    private val genreWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.genre.value = s.toString()
        }
    }

    /**
     * The sample poster URL is read lazily from remote config on first use, with the built-in
     * value used when the key is absent. It needs an attached context.
     */
    private val samplePosterUrl: String by lazy {
        (requireContext().applicationContext as ConfigComponent).remoteConfig().getString(
            "sample_poster_url",
            "https://i.postimg.cc/nzQQpprX/Bitmap-2x-1.png"
        )
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing mode defaults to "CREATE". Any other value gets the clone texts, but no action
        // button, since buttons only appear for the three exact values.
        eventType = arguments?.getString("keyCreateOrEdit") ?: "CREATE"
        eventIdToEdit = arguments?.getString("keyEventIdToEdit") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateOrEditEventFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Editing needs the existing event first, so the loader starts visible
        binding.loaderLayout.root.visibility =
            if (eventType == "EDIT" || eventType == "EDIT_AS_NEW_EVENT") View.VISIBLE else View.GONE
        CommonErrorDialogViewBinding.inflate(LayoutInflater.from(requireContext()))
        // The preview views live inside the fragment's own layout, so they bind from its root.
        posterBinding = CreateOrEditEventPosterPreviewBinding.bind(binding.root)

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

        // Exactly one action area is visible per mode: save for create, update and cancel for
        // edit, clone for clone.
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

        binding.posterSelectButton.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100)
        }

        // The path field is read-only. Its text only comes from viewModel.uri.
        binding.posterUriEditText.disableEditing()

        val posterDescription = binding.createEditPosterDescription
        posterDescription.movementMethod = LinkMovementMethod.getInstance()
        val posterDescriptionBase = getString(R.string.poster_section_desc)
        val clickHereKey = getString(R.string.click_here_key)
        val context = requireContext()
        // click_here_key must occur inside poster_section_desc. Otherwise indexOf gives -1 and
        // setSpan throws.
        val clickHereStart = posterDescriptionBase.indexOf(clickHereKey)
        val posterDescriptionBuilder = SpannableStringBuilder()
        posterDescriptionBuilder.append(posterDescriptionBase)
        posterDescriptionBuilder.setSpan(
            TypographySpan(context, Typography.BODY_SMALL_DEFAULT),
            clickHereStart,
            clickHereKey.length + clickHereStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        posterDescriptionBuilder.setSpan(
            LinkClickSpan(context) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(samplePosterUrl)))
            },
            clickHereStart,
            clickHereKey.length + clickHereStart,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The span-carrying text is copied into an immutable SpannedString before it is shown.
        posterDescription.text = SpannedString(posterDescriptionBuilder)

        titleField = EventTextFieldItem(
            FieldType.NORMAL,
            getString(R.string.title_field_title),
            getString(R.string.title_field_hint),
            true,
            titleWatcher
        )
        descriptionField = EventTextFieldItem(
            FieldType.NORMAL,
            getString(R.string.about_field_title),
            getString(R.string.about_field_hint),
            true,
            descriptionWatcher
        )
        dateField = EventTextFieldItem(
            FieldType.DATE_PICKER,
            getString(R.string.date_field_title),
            getString(R.string.date_field_hint),
            true,
            dateWatcher
        )
        timeField = EventTextFieldItem(
            FieldType.TIME_PICKER,
            getString(R.string.time_field_title),
            getString(R.string.time_field_hint),
            true,
            timeWatcher
        )
        genreField = GenreFieldItem(this, genreWatcher)
        eventHiddenField = EventHiddenFieldItem()

        binding.createEditEventFieldsRv.adapter = fieldsAdapter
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

        binding.additionalFeatureQuiz.posterImage.setImageResource(R.drawable.default_play_mini_spot_voucher)
        binding.additionalFeatureQuiz.featureText.text = getString(R.string.add_quiz)
        binding.additionalFeatureTipMeter.root.setOnClickListener {
            showFeatureUnavailable("Tip Meter")
        }
        binding.additionalFeatureQuiz.root.setOnClickListener {
            showFeatureUnavailable("Quiz")
        }

        binding.saveEventBtn.setOnClickListener {
            // isFirstLaunch stays true until a picked image arrives in onActivityResult. Until
            // then the sample poster is downloaded and uploaded in place of a user image.
            if (isFirstLaunch) {
                uploadPosterFromUrl(samplePosterUrl) { posterUrl -> createEvent(posterUrl) }
            } else {
                uploadSelectedPoster { posterUrl -> createEvent(posterUrl) }
            }
        }
        binding.cloneEventBtn.setOnClickListener {
            if (isFirstLaunch) {
                uploadPosterFromUrl(samplePosterUrl) { posterUrl -> createEvent(posterUrl, true) }
            } else {
                uploadSelectedPoster { posterUrl -> createEvent(posterUrl, true) }
            }
        }
        binding.updateEventBtn.setOnClickListener {
            if (isFirstLaunch) {
                uploadPosterFromUrl(samplePosterUrl) { posterUrl -> updateEvent(posterUrl) }
            } else {
                uploadSelectedPoster { posterUrl -> updateEvent(posterUrl) }
            }
        }
        binding.cancelEventBtn.setOnClickListener { cancelEvent() }

        // Two separate collectors of uri: one fills the path field, the other reloads both
        // previews.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uri.collect { uri ->
                binding.posterUriEditText.setText(uri)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uri.collect { uri ->
                val poster = if (isFirstLaunch) samplePosterUrl else uri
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

        // Only the edit modes copy view-model values back into the fields. In create mode values
        // flow one way, from the watchers into the view model.
        if (eventType == "EDIT" || eventType == "EDIT_AS_NEW_EVENT") {
            titleJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.title.collect { titleField.setContent(it) }
            }
            descriptionJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.description.collect { descriptionField.setContent(it) }
            }
            dateJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.date.collect { dateField.setContent(it) }
            }
            timeJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.time.collect { timeField.setContent(it) }
            }
            genreJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.genre.collect { genreField.setContent(it) }
            }
            hiddenJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.hidden.collect { isHidden -> eventHiddenField.setContent(isHidden) }
            }
            posterJob = viewLifecycleOwner.lifecycleScope.launch {
                // Any emission of uri hides the loader that onViewCreated showed for the edit
                // modes.
                viewModel.uri.collect { binding.loaderLayout.root.visibility = View.GONE }
            }
        }
    }

    /**
     * Called by GenreFieldItem to open the genre picker. onSave gets the chosen genres only when
     * Save is pressed.
     */
    override fun fetchGenres(
        initialData: List<GenreData>,
        onSave: (List<GenreData>) -> Unit
    ) {
        var minSelectedCount = 0
        val editForYouBinding = GenreSelectionDialogBinding.inflate(LayoutInflater.from(requireContext())).apply {
            mainContent.visibility = View.VISIBLE
            val chipAdapter = GenreChipAdapter(requireContext())
            forYouChipView.adapter = chipAdapter
            forYouChipView.setChipList(
                viewModel.genres.value.map { genre ->
                    GenreChipTag(
                        genre.id,
                        genre.name,
                        initialData.contains(genre)
                    )
                }
            )
            // With minSelectedCount at 0, saving needs at least one selected chip. The same check
            // reruns on every selection change.
            saveButton.isEnabled =
                forYouChipView.chipList.count { it is GenreChipTag && it.isSelected } > minSelectedCount
            mainContent.visibility = View.VISIBLE
            chipAdapter.onSelectionChanged = {
                saveButton.isEnabled =
                    forYouChipView.chipList.count { it is GenreChipTag && it.isSelected } > minSelectedCount
            }
        }
        val genreSelectionBottomSheet = AsphaltBottomSheet(
            BottomSheetContentView(
                editForYouBinding.root,
                requireActivity().findViewById<ViewGroup>(android.R.id.content)
            )
        )
        editForYouBinding.saveButton.setOnClickListener {
            // Every chip is treated as a GenreChipTag. Only the ids are read back, and the full
            // GenreData objects come from viewModel.genres in that list's order.
            val selectedIds = editForYouBinding.forYouChipView.chipList
                .filter { (it as GenreChipTag).isSelected }
                .map { (it as GenreChipTag).id }
            onSave(viewModel.genres.value.filter { selectedIds.contains(it.id) })
            genreSelectionBottomSheet.dismiss()
        }
        genreSelectionBottomSheet.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 must match the picker launched by posterSelectButton. Only a result
        // carrying data moves the form off the sample poster.
        if (requestCode == 100 && data != null) {
            isFirstLaunch = false
            viewModel.uri.value = data.data.toString()
        }
    }

    fun createEvent(dataString: String, fromTipMeter: Boolean = false) {
        // Collection is suspended whenever the fragment is not resumed, so no UI or navigation
        // call runs while it is in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.createEvent(getEventParams(dataString)).collect { result ->
                when (result) {
                    is ResultState.Loading -> {
                        binding.loaderLayout.root.visibility = View.VISIBLE
                    }
                    is ResultState.Success -> {
                        binding.loaderLayout.root.visibility = View.GONE
                        findNavController().navigateUp()
                        // The profile comes from the activity-scoped view model. When it is
                        // absent, the event is tracked with an empty user name.
                        val userName = parentViewModel.performerProfile.value?.userName ?: ""
                        // A successful create must carry a DetailModel, or this cast throws.
                        val eventId = (result.data as DetailModel).id
                        trackEvent(EventCreatedEvent(userName, eventId, fromTipMeter))
                        // fromTipMeter is true only for the clone button. It picks the clone
                        // toasts and error texts and is passed to analytics.
                        if (!fromTipMeter) {
                            showSuccessToast(R.string.event_create_success_title, R.string.event_create_success_desc)
                        } else {
                            showSuccessToast(R.string.event_clone_success_title, R.string.event_clone_success_desc)
                        }
                    }
                    is ResultState.Error -> {
                        binding.loaderLayout.root.visibility = View.GONE
                        if (!fromTipMeter) {
                            showErrorDialog(
                                R.string.event_create_failure_title,
                                R.string.event_create_failure_desc
                            ) { createEvent(dataString) }
                        } else {
                            showErrorDialog(
                                R.string.event_clone_failure_title,
                                R.string.event_clone_failure_desc
                            ) { createEvent(dataString) }
                        }
                    }
                }
            }
        }
    }

    fun trackEvent(event: ValmeLinEvent) {
        valmeLinEventsTracker.track(event)
    }

    private fun cancelEvent() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.cancelEvent(eventIdToEdit).collect { result ->
                binding.loaderLayout.root.visibility =
                    if (result is ResultState.Loading) View.VISIBLE else View.GONE
                // Only Success navigates back. An Error just hides the loader and keeps the screen
                // open.
                if (result is ResultState.Success) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun updateEvent(posterUrl: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.updateEvent(eventIdToEdit, getEventParams(posterUrl)).collect { result ->
                binding.loaderLayout.root.visibility =
                    if (result is ResultState.Loading) View.VISIBLE else View.GONE
                if (result is ResultState.Success) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Reads the field texts directly, not the view-model copies, and combines date and time into
     * one formatted timestamp.
     */
    private fun getEventParams(posterUrl: String): EventParamsObject {
        val title = titleField.getText()
        val description = descriptionField.getText()
        val dateString = dateField.getText()
        val timeString = timeField.getText()
        // Date is entered as day|month|year, time as hour:minute
        val date = dateString.split("|").map { it.toInt() }
        val time = timeString.split(":").map { it.toInt() }
        val calendarInstance = Calendar.getInstance()
        // Calendar months are zero-based, so "7|3|Y" sets day 7 and month index 2. Seconds are
        // forced to 0.
        calendarInstance.set(date[2], date[1] - 1, date[0], time[0], time[1], 0)
        val eventDateTime = DateTimeUtils.formatDateTime(calendarInstance.timeInMillis)
        return EventParamsObject(
            title,
            description,
            eventDateTime,
            isHidden = eventHiddenField.isHidden,
            genres = genreField.selectedGenres.joinToString(",") { it.id.toString() },
            posterUrl = posterUrl
        )
    }

    private fun showFeatureUnavailable(type: String) {
        val activity = requireActivity() as HomeActivity
        val title = getString(R.string.feature_unavailable_title, type)
        val dashboardLink = getString(R.string.my_account_dashboard_link_new)
        // The description format takes three arguments: the feature name twice, then the link
        // text.
        val description = getString(R.string.feature_unavailable_desc).format(type, type, dashboardLink)
        val context = requireContext()
        // The formatted description must contain the dashboard link text, for the same reason as
        // the poster description span.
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
            LinkClickSpan(context) {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_account_dashboard_link_new)))
                )
            },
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

    private fun showErrorDialog(titleResId: Int, descriptionResId: Int, onRetry: () -> Unit) {
        val activity = requireActivity() as HomeActivity
        activity.showErrorBottomSheet(
            resources.getString(titleResId),
            resources.getString(descriptionResId),
            Illustration.COMMON_SPOT_HERO_ERROR_DATA_LOADING,
            onRetry,
            getString(R.string.try_again),
            true
        )
    }

    private fun showSuccessToast(titleResId: Int, descriptionResId: Int) {
        showTitleMessageToast(
            requireActivity(),
            ToastDuration.LONG,
            resources.getString(titleResId),
            resources.getString(descriptionResId),
            ToastLocation.BOTTOM
        )
    }

    private fun uploadSelectedPoster(onPosterUploaded: (String) -> Unit) {
        // The input stream is opened right away on the calling thread. The upload itself waits
        // until the fragment is resumed.
        val uri = Uri.parse(viewModel.uri.value)
        val stream = requireContext().contentResolver.openInputStream(uri)
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            onPosterUploaded(viewModel.uploadPoster(stream))
        }
    }

    private fun uploadPosterFromUrl(url: String, onPosterUploaded: (String) -> Unit) {
        // The loader is shown before the download because nothing else shows it until createEvent
        // or updateEvent emits Loading.
        binding.loaderLayout.root.visibility = View.VISIBLE
        Glide.with(requireContext()).downloadAsInputStream(url) { stream ->
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // If the download yields no stream, the original URL is passed on as the poster
                // URL without any upload.
                onPosterUploaded(if (stream != null) viewModel.uploadPoster(stream) else url)
            }
        }
    }
}
