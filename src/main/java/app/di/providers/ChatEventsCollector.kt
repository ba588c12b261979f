/*
 * Routes each incoming chat message to the streaming screen. Viewer counts, free-like totals and
 * tip-meter progress go into views of the activity's binding, listener events go to the public
 * chat view model, and qualifying paid gifts are queued on the activity's gift helper. Message
 * types not matched fall through to a no-op.
 */
package app.di.providers

import androidx.core.view.isVisible
import app.common.formatCompactNumber
import app.ui.callback.EventListener
import app.ui.util2.CompactNumberFormatter
import com.valmelin.android.R
import com.valmelin.android.streaming.domain.events.ChatMessages
import com.valmelin.android.streaming.ui.StreamingActivity
import java.util.TreeMap
import kotlin.math.roundToLong

class ChatEventsCollector(
    private val activity: StreamingActivity
) {
    suspend operator fun invoke(it: ChatMessages) {
        when (it) {
            is ChatMessages.ChatLiveUsersCount -> {
                activity.activityStreamingBinding.streamCountView.streamViewerCount.text =
                    formatCompactNumber(
                        it.cnt,
                        TreeMap<Long, String>().apply {
                            put(1_000L, "k")
                            put(1_000_000L, "M")
                            put(1_000_000_000L, "G")
                            put(1_000_000_000_000L, "T")
                            put(1_000_000_000_000_000L, "P")
                            put(1_000_000_000_000_000_000L, "E")
                        }
                    )
            }

            is EventListener -> {
                // Every listener event reaches onEvent first, with a null view model if the chat
                // fragment is absent, so paid gifts also reach chat.
                it.onEvent(activity.publicChatFragment?.viewModel)
                // Only paid gifts with type code 82 and a positive timer are animated.
                if (it is ChatMessages.ChatPaidGiftEvent && it.ct == 82) {
                    if (it.giftTimer > 0) {
                        // Other levels are dropped, and "super" gifts use the separate priority
                        // queue.
                        when (it.giftLevel) {
                            "standard" -> {
                                activity.superVGHelper.run {
                                    giftQueue.add(it)
                                    showNextGift()
                                }
                            }

                            "super" -> {
                                activity.superVGHelper.run {
                                    priorityGiftQueue.add(it)
                                    showPriorityGift()
                                }
                            }
                        }
                    }
                }
            }

            is ChatMessages.ChatFreeLikeUpdate -> {
                activity.activityStreamingBinding.freeLikesWidget
                    .setFreeLikesNumber(it.ctr.toLong())
            }

            is ChatMessages.ChatAuth -> {
                // Auth sets the initial allowance, and later ChatFreeLikeUpdate messages overwrite
                // it.
                val freeLikes = it.initialFreeLikes
                activity.activityStreamingBinding.freeLikesWidget
                    .setFreeLikesNumber(freeLikes.toLong())
            }

            is ChatMessages.ChatTipMeterUpdate -> {
                activity.activityStreamingBinding.tipMeterWidget.apply {
                    isVisible = true
                    // Currency progress is rounded before compact formatting with the "en" tag, so
                    // 1234.6 becomes 1235. Percentage and unknown units truncate instead, so 42.9
                    // shows as 42.
                    binding.tipMeterText.text = when (it.unit) {
                        "idr_currency" -> context.getString(
                            R.string.tip_meter_idr_currency,
                            CompactNumberFormatter.format(it.progress.roundToLong(), "en")
                        )

                        "percentage" -> context.getString(
                            R.string.tip_meter_percentage, it.progress.toInt().toString()
                        )

                        else -> it.progress.toInt().toString()
                    }
                }
            }

            else -> Unit
        }
    }

}
