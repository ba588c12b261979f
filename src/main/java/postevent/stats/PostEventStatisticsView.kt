/*
 * Shows post-event statistics in a three-column Epoxy grid, with a description text and a dismiss
 * button. In that text, the dashboard URL is styled and clickable. The URL and the link span come
 * from lazy delegates backed by the provider and factory classes. Clicks route back through this
 * view's listeners and navigator.
 */
package postevent.stats

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.span.TypographySpan
import app.ui.typography.TypographyStyle
import com.valmelin.android.databinding.LayoutPostEventStatisticsViewBinding
import app.navigation.intent.IntentNavigator
import com.valmelin.android.R
import com.valmelin.android.home.presentation.postevent.epoxy.PostEventStatEpoxyController

class PostEventStatisticsView @JvmOverloads constructor(
    c: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(c, attrs, defStyleAttr) {

    @JvmField
    var navigator: IntentNavigator? = null

    var okayButtonClickedListener: (() -> Unit)? = null

    var dashboardLinkButtonClickedListener: (() -> Unit)? = null

    val binding: LayoutPostEventStatisticsViewBinding

    val epoxyController = PostEventStatEpoxyController()

    private val layoutManager: GridLayoutManager

    /**
     * Both lazy delegates sit above the init block so they already exist when init reads them.
     * Placed below it, they would not yet be set.
     */
    private val dashboardLinkClickableSpan by lazy(DashboardLinkSpanFactory(this))

    private val dashboardUrl by lazy(DashboardUrlProvider(this))

    init {
        binding = LayoutPostEventStatisticsViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutManager = GridLayoutManager(context, LAYOUT_MANAGER_SPAN_COUNT)

        binding.postEventStatsGridRv.apply {
            layoutManager = this@PostEventStatisticsView.layoutManager

            setItemSpacingDp(GRID_ITEM_SPACING_DP)
            setController(epoxyController)
        }

        binding.postEventStatsViewDescription.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = SpannedString(SpannableStringBuilder().apply {

                // The description string is formatted with the URL taken from remote config.
                val text = context.getString(R.string.post_event_description)
                    .format(dashboardUrl)

                // This is the first match of the URL in the formatted text. Both spans run from
                // there to the end: for example, a 40-character text with the URL at index 28 gets
                // spans covering 28 to 40.
                val startDashboardUrlIndex = text.indexOf(dashboardUrl)

                append(text)

                // With an inclusive start and exclusive end, text inserted at the span start joins
                // it, but text appended after it does not.
                setSpan(
                    TypographySpan(context, TypographyStyle.BODY_MODERATE_DEFAULT),
                    startDashboardUrlIndex,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                setSpan(
                    dashboardLinkClickableSpan,
                    startDashboardUrlIndex,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })
        }

        // A new action is created per click, and it does nothing when no listener is set.
        binding.postEventStatsDismissBtn.setOnClickListener { OkayButtonClickAction(this)() }
    }

    /**
     * Stores the navigator that DashboardLinkClickAction uses to open the dashboard after a link
     * click.
     */
    fun setNavigator(navigator: IntentNavigator) {

        this.navigator = navigator

        // Forces creation of the lazily built link span.
        dashboardLinkClickableSpan
    }

    companion object {
        private const val LAYOUT_MANAGER_SPAN_COUNT = 3
        private const val GRID_ITEM_SPACING_DP = 8
    }
}
