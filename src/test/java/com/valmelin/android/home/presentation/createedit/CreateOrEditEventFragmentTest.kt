/*
 * Drives the event form through its views against the test backend. The tests cover creating an
 * event with the sample poster or a picked one, editing, cancelling, cloning a past event,
 * retrying a failed update, and the title and genre rules for saving. Each test opens Home and
 * reaches CreateOrEditEventFragment from the create button, a card's edit button or a past card's
 * title. It then reads and changes fields by adapter position: 0 title, 1 description, 2 date, 3
 * time, 4 genre. Finally it waits for the card on the list and checks the event the backend
 * stored.
 */
package com.valmelin.android.home.presentation.createedit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioGroup
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.createedit.EventFormKit.awaitCard
import com.valmelin.android.home.presentation.HomeScreens.awaitScreen
import com.valmelin.android.home.presentation.createedit.EventFormKit.awaitShown
import com.valmelin.android.home.presentation.createedit.EventFormKit.answerDatePicker
import com.valmelin.android.home.presentation.createedit.EventFormKit.answerTimePicker
import com.valmelin.android.TestKit.click
import com.valmelin.android.TestKit.clickText
import com.valmelin.android.home.presentation.createedit.EventFormKit.fieldText
import com.valmelin.android.home.presentation.createedit.EventFormKit.fillForm
import com.valmelin.android.home.presentation.createedit.EventFormKit.inCardOf
import com.valmelin.android.home.presentation.createedit.EventFormKit.openHome
import com.valmelin.android.home.presentation.createedit.EventFormKit.pickGenres
import com.valmelin.android.home.presentation.createedit.EventFormKit.showPastTab
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.createedit.EventFormKit.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(AppTestRunner::class)
class CreateOrEditEventFragmentTest {
    /**
     * Matches the path the backend gives a newly uploaded image, whose file name starts with img-;
     * an existing poster that is kept retains its own path.
     */
    private val uploaded = Regex("\\{base}/stand-in/images/img-.*")

    @Test
    fun createEventWithSamplePosterShowsItOnTheList() {
        val home = openHome()
        click(home.findViewById(R.id.create_event_action_btn))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        // genre = false leaves the genre empty so that both genres can be picked in one picker
        // session.
        fillForm(home, form, genre = false)
        pickGenres(home, form, "Music", "Comedy")
        // Choosing private is stored as hidden = true, as the assertion below checks.
        click(form.requireView().findViewById(R.id.private_event_radio_btn))
        click(form.binding.saveEventBtn)

        awaitCard(home, "Sunday Karaoke")
        val created = TestKit.backend.read { events.single { it.title == "Sunday Karaoke" } }
        // Genres are stored as names joined by commas in pick order: picking Music then Comedy
        // gives Music,Comedy.
        assertEquals(listOf("Sunday Karaoke", "Sing along with me.", "Music,Comedy", "true"),
            listOf(created.title, created.description, created.genre, created.hidden.toString()))
        // fillForm picks tomorrow at 19:30 with the pickers; seconds are set to zero, and dividing
        // by 1000 drops the milliseconds, so the Unix seconds must match exactly.
        val tomorrowAt1930 = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 19); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0)
        }
        assertEquals(tomorrowAt1930.timeInMillis / 1000, created.timeUnix)
        // No poster was picked: the sample poster was downloaded and uploaded, the event shows the uploaded copy.
        assertTrue(created.image, created.image.matches(uploaded))
    }

    @Test
    fun createEventWithPickedPosterUploadsThatImage() {
        val home = openHome()
        click(home.findViewById(R.id.create_event_action_btn))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        fillForm(home, form)
        // The sample poster stands in the path field; the first tap clears it, the next opens the picker.
        click(form.binding.posterSelectButton)
        click(form.binding.posterSelectButton)
        // The picker is started for a result as a wrapping intent; its EXTRA_INTENT holds the
        // actual GET_CONTENT request for images.
        val picker = shadowOf(home).nextStartedActivityForResult
        val pick = picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        // A small temporary file whose exact bytes are later compared with what the backend
        // stored.
        val image = File.createTempFile("poster", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)) }
        // Returning RESULT_OK with a file: Uri plays the user's pick; the form then shows that Uri
        // in the poster path field.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        awaitUntil { form.binding.posterUriEditText.text.toString().startsWith("file:") }
        click(form.binding.saveEventBtn)

        awaitCard(home, "Sunday Karaoke")
        val created = TestKit.backend.read { events.single { it.title == "Sunday Karaoke" } }
        assertTrue(created.image, created.image.matches(uploaded))
        // The backend keys stored images by the last path segment of the image URL.
        assertEquals(image.readBytes().toList(), TestKit.backend.read { images[created.image.substringAfterLast('/')]!!.toList() })
    }

    @Test
    fun editEventIsPrefilledAndKeepsItsOwnPoster() {
        val home = openHome()
        click(inCardOf(home, "Morning Coffee Chat", R.id.event_edit_button))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        val event = TestKit.backend.read { event("le-2002")!! }
        // Fields bind asynchronously; waiting for both the title and the genre makes sure the
        // prefill has arrived before all five fields are read.
        awaitUntil { fieldText(form, 0).isNotEmpty() && fieldText(form, 4).isNotEmpty() }
        val start = Date(event.timeUnix * 1000)
        // Date and time are expected in dd/MM/yy and HH:mm, formatted in the device's default time
        // zone from the event's start.
        assertEquals(
            listOf("Morning Coffee Chat", event.description, SimpleDateFormat("dd/MM/yy").format(start),
                SimpleDateFormat("HH:mm").format(start), "Talk Show"),
            (0..4).map { fieldText(form, it) }
        )
        assertEquals(R.id.private_event_radio_btn,
            form.requireView().findViewById<RadioGroup>(R.id.private_public_radio_group).checkedRadioButtonId)
        // The event's own poster is shown, with its name.
        assertTrue(form.binding.posterPreviewRoot.visibility == View.VISIBLE && form.binding.posterName.text.endsWith("poster-coffee.png"))

        type(form, 0, "Evening Coffee Chat")
        click(form.binding.updateEventBtn)

        awaitCard(home, "Evening Coffee Chat")
        val updated = TestKit.backend.read { event("le-2002")!! }
        // The poster path is unchanged, so editing does not upload the poster again; the count
        // below shows the update changed the existing event rather than adding one.
        assertEquals("Evening Coffee Chat" to "{base}/stand-in/images/poster-coffee.png", updated.title to updated.image)
        assertEquals(1, TestKit.backend.read { events.count { it.title.endsWith("Coffee Chat") } })
    }

    @Test
    fun cancelEventAfterConfirmationLeavesTheUpcomingList() {
        val home = openHome()
        click(inCardOf(home, "Acoustic Friday Night", R.id.event_edit_button))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        awaitUntil { fieldText(form, 0).isNotEmpty() }
        click(form.binding.cancelEventBtn)
        awaitShown(home) { home.texts().contains("Cancel this event?") }
        clickText(home.window.decorView, "OK")

        // Cancelling sets the event's status; the event stays in the backend.
        awaitUntil { TestKit.backend.read { event("le-2001")!!.status } == "cancelled" }
        // Waiting for another upcoming card first ensures the list has reloaded before the test
        // checks that the cancelled card is gone.
        awaitCard(home, "Cooking Rendang Together")
        assertNull(EventFormKit.findCard(home, "Acoustic Friday Night"))
    }

    @Test
    fun cloneFromPastEventIsPrefilledAndSavedAsNewEvent() {
        val home = openHome()
        showPastTab(home)
        // Tapping a past card's title, not an edit button, opens the form as a clone.
        click(inCardOf(home, "Valentine Love Songs", R.id.event_title))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        // The clone asks for a new date and time at once.
        answerDatePicker()
        answerTimePicker()
        // Positions 2 and 3 are skipped because they now hold the newly picked date and time.
        assertEquals(listOf("Valentine Love Songs", "Love songs for two hours.", "Music"), listOf(0, 1, 4).map { fieldText(form, it) })
        click(form.binding.cloneEventBtn)

        awaitCard(home, "Valentine Love Songs")
        // le-1901 is the past original, so the clone is the other event with the same title.
        val clone = TestKit.backend.read { events.single { it.title == "Valentine Love Songs" && it.id != "le-1901" } }
        assertEquals(listOf("Valentine Love Songs", "scheduled", "Music"), listOf(clone.title, clone.status, clone.genre))
        // The clone's poster was uploaded again, so its path matches the uploaded-image pattern.
        assertTrue(clone.image, clone.image.matches(uploaded))
    }

    @Test
    fun failedSaveShowsErrorDialogAndRetrySaves() {
        val home = openHome()
        click(inCardOf(home, "Acoustic Friday Night", R.id.event_edit_button))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        awaitUntil { fieldText(form, 0).isNotEmpty() }
        type(form, 0, "Acoustic Saturday Night")
        // The queued failure hits the first update; the retry from the dialog sends a second PUT,
        // which succeeds.
        TestKit.backend.failNext("PUT", "/events/le-2001")
        click(form.binding.updateEventBtn)

        awaitShown(home) { home.texts().contains("Update failed") }
        // The unchanged title in the backend shows the failed PUT was not applied.
        assertEquals("Acoustic Friday Night", TestKit.backend.read { event("le-2001")!!.title })
        clickText(home.window.decorView, "Try again")
        awaitCard(home, "Acoustic Saturday Night")
        assertEquals("Acoustic Saturday Night", TestKit.backend.read { event("le-2001")!!.title })
    }

    @Test
    fun formWithoutTitleOrGenreCannotBeSavedAndTakesAtMostTwoGenres() {
        val home = openHome()
        click(home.findViewById(R.id.create_event_action_btn))
        val form = home.awaitScreen<CreateOrEditEventFragment>()
        fillForm(home, form, title = "", genre = false)
        // Save stays disabled without a title, and again below with a title but no genre.
        assertFalse(form.binding.saveEventBtn.isEnabled)
        type(form, 0, "Sunday Karaoke")
        assertFalse(form.binding.saveEventBtn.isEnabled)
        // The picker saves at least one genre and at most two: a third chip is not taken.
        val chips = EventFormKit.openGenrePicker(home, form)
        // Five chips, one per genre the backend lists.
        assertEquals(5, chips.childCount)
        // The picker's save button stays disabled until at least one chip is chosen.
        assertFalse(EventFormKit.genreSaveButton(chips).isEnabled)
        listOf("Music", "Gaming", "Comedy").forEach { clickText(chips, it) }
        click(EventFormKit.genreSaveButton(chips))
        // The third tap, on Comedy, was not taken: only the first two picks are kept, in tap
        // order.
        assertEquals("Music,Gaming", fieldText(form, 4))
        assertTrue(form.binding.saveEventBtn.isEnabled)
    }
}
