package app.update.ui

import android.view.View
import android.view.ViewGroup
import com.valmelin.android.AppTestRunner
import com.valmelin.android.R
import com.valmelin.android.TestKit
import com.valmelin.android.TestKit.awaitAdvancing
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** AlohaCard as the update screen shows it: its blocking card, whose listener closes the app when the card goes. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class AlohaCardTest {
    @After
    fun resetPlay() {
        ShadowAppUpdateManagerFactory.prepare = {}
        ShadowAppUpdateManagerFactory.last = null
    }

    @Test
    fun cardShowsOverItsParentAndDismissingItCallsItsListener() {
        immediateUpdatesOnly()
        ShadowAppUpdateManagerFactory.prepare = { it.setUpdateAvailable(99999) }
        val host = openUpdateHost()
        userCancelsImmediateUpdate(host)

        val content = host.findViewById<ViewGroup>(android.R.id.content)
        val title = host.getString(R.string.app_update_error_title)
        awaitAdvancing { TestKit.viewWithText(content, title) != null }
        // the card is the topmost child of its parent and holds the content it was given
        val card = content.getChildAt(content.childCount - 1)
        assertSame(card, generateSequence(TestKit.viewWithText(content, title) as View) { it.parent as? View }.first { it.parent === content })
        assertFalse(host.isFinishing)

        card.findViewById<View>(R.id.dialog_card_dismiss).performClick()
        awaitAdvancing { card.parent == null }
        awaitAdvancing { host.isFinishing }
    }
}
