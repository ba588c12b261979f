package com.valmelin.android.home.presentation.createedit

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitUntil
import com.valmelin.android.home.presentation.HomeActivity
import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The home screen and the event form, driven through their views (for the create/edit/clone/cancel/restart tests). */
object EventFormKit {

    /** Home of the signed-in performer Rina, once the upcoming list shows its first event. */
    fun openHome(): HomeActivity {
        TestKit.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitUntil { texts(home).contains("Acoustic Friday Night") }
        return home
    }

    /** awaitUntil that tells, when the condition is not met, what the home screen shows. */
    fun awaitShown(home: HomeActivity, condition: () -> Boolean) = try {
        awaitUntil(condition = condition)
    } catch (e: IllegalStateException) {
        throw AssertionError("${e.message}; on ${screen(home)?.javaClass?.simpleName}: ${texts(home)}", e)
    }

    fun texts(home: HomeActivity) = TestKit.visibleTexts(home.window.decorView)

    fun screen(home: HomeActivity): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    inline fun <reified T : Fragment> awaitScreen(home: HomeActivity): T {
        awaitUntil { screen(home) is T && screen(home)!!.view?.isShown == true }
        return screen(home) as T
    }

    fun click(view: View) {
        assertTrue("${view.javaClass.simpleName} is not clickable", view.isShown && view.isEnabled)
        view.performClick()
        awaitUntil { true }
    }

    /** The shown view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text?.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the shown view with this text, or the nearest of its ancestors that listens for clicks. */
    fun clickText(root: View, text: String) {
        var view: View = viewWithText(root, text) ?: error("no shown view with text \"$text\"")
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    /** The view with this id inside the card that shows [title] on the event list. */
    fun inCardOf(home: HomeActivity, title: String, id: Int): View {
        var card = awaitCard(home, title)
        while (card.findViewById<View>(id) == null) card = card.parent as View
        return card.findViewById(id)
    }

    /** Waits until the event list is the screen and its shown tab has a card with [title] (scrolling to it). */
    fun awaitCard(home: HomeActivity, title: String): View {
        awaitShown(home) { screen(home) is EventListFragment && findCard(home, title) != null }
        return findCard(home, title)!!
    }

    fun findCard(home: HomeActivity, title: String): View? {
        val list = shownEventList(home.window.decorView) ?: return null
        viewWithText(list, title)?.let { return it }
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            awaitUntil { !list.isLayoutRequested }
            viewWithText(list, title)?.let { return it }
        }
        return null
    }

    private fun shownEventList(view: View): RecyclerView? = when {
        !view.isShown -> null
        view is RecyclerView && view.id == R.id.event_list_rv -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownEventList(view.getChildAt(it)) }
        else -> null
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
