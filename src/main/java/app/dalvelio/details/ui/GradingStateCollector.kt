/*
 * Collects the grading state from the details fragment's view model and applies each result to the
 * screen. A failure fills in and shows the error dialog. A success refills the loading section's
 * header items, adds the details section to the adapter and reports a monthly report analytics
 * event. Because collectLatest is used, a newer state cancels any unfinished handling of the
 * previous one. Empty leaves the screen as it is.
 */
package app.dalvelio.details.ui

import analytics.events.SdMonthlyReportPageLoadedEvent
import app.common.formatCurrency
import app.common.support.TimeFormatter
import app.performer.error.EventApiError
import app.result.model.Result
import app.spot.illustration.SpotIllustration
import com.valmelin.android.R
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment
import com.valmelin.android.home.presentation.dalvelio.reports.model.GradingReportModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToLong
import kotlinx.coroutines.flow.collectLatest
import performer.grading.detail.items.DalveLioCtaItem
import performer.grading.detail.items.DalveLioGradeItem
import performer.grading.detail.items.DalveLioReportTitleItem
import performer.grading.detail.items.DalveLioStatsItem

class GradingStateCollector(private val fragment: DalveLioDetailsFragment) {

    suspend fun collectState() {
        fragment.detailsViewModelLazy.gradingStateFlow.collectLatest { state ->
            when (state) {
                Result.Empty -> {}
                is Result.Failure -> {
                    with(fragment.errorDialogViewSmall) {
                        // GenericError gets the network error texts, and any other error type
                        // falls back to the default texts.
                        when (state.error) {
                            is EventApiError.GenericError -> {
                                title.text = fragment.getString(R.string.network_error_title)
                                description.text = fragment.getString(R.string.network_error_body)
                            }

                            else -> {
                                title.text = fragment.getString(R.string.default_error_title)
                                description.text = fragment.getString(R.string.default_error_body)
                            }
                        }
                        actionBtn.text = fragment.getString(R.string.okay)
                        illustration.setIllustration(SpotIllustration.PAY_SPOT_DEVICE_LOGOUT)
                        // Tapping the button dismisses the same dialog that is shown just below.
                        actionBtn.setOnClickListener { DismissDialogAction(fragment, state.error)() }
                    }
                    fragment.dialog.show()
                }

                is Result.Success -> {
                    // The success value is cast to GradingReportModel, so a success holding any
                    // other type throws ClassCastException here.
                    with(state.value as GradingReportModel) {
                        with(fragment.loadingSection) {
                            // Items from an earlier result are removed first.
                            clear()
                            // Items appear in the order they are added: grade, stats, one CTA per
                            // tip, then the events title.
                            add(DalveLioGradeItem(gradeImageUrl, label, status, gradeLabel))
                            add(
                                DalveLioStatsItem(
                                    status,
                                    formatCurrency(totalBonus.toDouble()),
                                    bonusEligible,
                                    bonusNote,
                                    retentionRate,
                                    averageTrueFansCount.roundToLong(),
                                    totalViewers,
                                    liveEventCount,
                                ),
                            )
                            // Null tips add no CTA items.
                            tips?.forEach { add(DalveLioCtaItem(it)) }
                            add(DalveLioReportTitleItem(fragment.getString(R.string.performer_grading_detail_events)))
                        }
                        fragment.groupAdapter.add(fragment.detailsSection)
                        // The periodId must start in yyyy-MM form, or parse throws ParseException.
                        // The format parses in the device's default zone, while the calendar works
                        // in UTC.
                        val format = SimpleDateFormat("yyyy-MM", Locale.US)
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        calendar.time = format.parse(periodId)
                        // Calendar is lenient, so day 0 rolls over when MONTH is read next. For a
                        // March period parsed in UTC, day 0 becomes the last day of February. The
                        // month then returns to March, and day 1 with hour 0 gives March 1 at hour
                        // 0. The minus-one and plus-one steps cancel out.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1)
                        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1)
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        // The page comes from the fragment's source argument. The bonus is
                        // truncated to an Int by toInt.
                        val event = SdMonthlyReportPageLoadedEvent(
                            page = fragment.periodIdLazy.source,
                            month = TimeFormatter.formatTime(calendar.time.time),
                            grade = grade,
                            bonus = totalBonus.toInt(),
                        )
                        fragment.valmeLinEventsTracker.onEvent(event)
                    }
                }
            }
        }
    }
}
