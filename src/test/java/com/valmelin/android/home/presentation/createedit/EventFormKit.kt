package com.valmelin.android.home.presentation.createedit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.TestKit.click
import com.valmelin.android.TestKit.clickText
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.HomeScreens.current
import com.valmelin.android.home.presentation.HomeScreens.texts
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The home screen and the event form, driven through their views (for the create/edit/clone/cancel/restart tests). */
object EventFormKit {

    /** Home of the signed-in performer Rina, once the upcoming list shows its first event. */
    fun openHome(): HomeActivity {
        TestKit.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { home.texts().contains("Acoustic Friday Night") }
        return home
    }

    /** awaitUntil that tells, when the condition is not met, what the home screen shows. */
    fun awaitShown(home: HomeActivity, condition: () -> Boolean) = try {
        awaitUntil(condition = condition)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; on ${home.current()?.javaClass?.simpleName}: ${home.texts()}", e)
    }

    /** The view with this id inside the card that shows [title] on the event list. */
    fun inCardOf(home: HomeActivity, title: String, id: Int): View {
        var card = awaitCard(home, title)
        while (card.findViewById<View>(id) == null) card = card.parent as View
        return card.findViewById(id)
    }

    /** Waits until the event list is the screen and its shown tab has a card with [title] (scrolling to it). */
    fun awaitCard(home: HomeActivity, title: String): View {
        awaitShown(home) { home.current() is EventListFragment && findCard(home, title) != null }
        return findCard(home, title)!!
    }

    fun findCard(home: HomeActivity, title: String): View? {
        val list = TestKit.findView(home.window.decorView) { it is RecyclerView && it.id == R.id.event_list_rv } as RecyclerView?
            ?: return null
        TestKit.viewWithText(list, title)?.let { return it }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            awaitUntil { !list.isLayoutRequested }
            TestKit.viewWithText(list, title)?.let { return it }
        }
        return null
    }

    fun showPastTab(home: HomeActivity) {
        home.findViewById<TabLayout>(R.id.event_list_tabs).getTabAt(1)!!.select()
        awaitUntil { true }
    }

    fun field(form: CreateOrEditEventFragment, position: Int): View {
        val list: RecyclerView = form.binding.createEditEventFieldsRv
        awaitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun fieldText(form: CreateOrEditEventFragment, position: Int): String =
        field(form, position).findViewById<TextView>(R.id.field_edit_text).text.toString()

    fun type(form: CreateOrEditEventFragment, position: Int, text: String) {
        field(form, position).findViewById<TextView>(R.id.field_edit_text).text = text
        awaitUntil { true }
    }

    /** Tomorrow at 19:30, picked with the date and time pickers the form's buttons open. */
    fun pickDateAndTime(form: CreateOrEditEventFragment) {
        click(field(form, 2).findViewById(R.id.optional_button))
        answerDatePicker()
        click(field(form, 3).findViewById(R.id.optional_button))
        answerTimePicker()
    }

    fun answerDatePicker() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        awaitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        awaitUntil { true }
    }

    fun answerTimePicker() {
        awaitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(19, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        awaitUntil { true }
    }

    /** Opens the genre picker, taps the chips with these names and saves. */
    fun pickGenres(home: HomeActivity, form: CreateOrEditEventFragment, vararg names: String) {
        val chips = openGenrePicker(home, form)
        names.forEach { clickText(chips, it) }
        click(genreSaveButton(chips))
    }

    /** The genre picker's chips, one per genre the backend lists. */
    fun openGenrePicker(home: HomeActivity, form: CreateOrEditEventFragment): ViewGroup {
        click(field(form, 4).findViewById(R.id.field_edit_text_click_overlay))
        val chips = home.findViewById<ViewGroup>(R.id.for_you_chip_view)
        awaitUntil { chips.childCount > 0 }
        return chips
    }

    fun genreSaveButton(chips: ViewGroup): View = (chips.parent as View).findViewById(R.id.save_button)

    /** Fills every field of an empty form but the ones left out: title, about, date and time, genre Music. */
    fun fillForm(home: HomeActivity, form: CreateOrEditEventFragment, title: String = "Sunday Karaoke", genre: Boolean = true) {
        type(form, 0, title)
        type(form, 1, "Sing along with me.")
        pickDateAndTime(form)
        if (genre) pickGenres(home, form, "Music")
    }
}
