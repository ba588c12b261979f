/*
 * Fills the post-event detail list from two flows that are collected one after the other inside
 * one suspend call. The details flow adds a banner item and then a name item. Because
 * collectLatest suspends until that flow completes, the stats flow is only collected afterwards.
 * It adds one combined stats item, then one report item for each recognised report. The shimmer
 * placeholder is hidden once the stats succeed or fail.
 */
package app.postevent.detail.helpers

import android.view.View
import app.postevent.detail.EcommerceReportItem
import app.postevent.detail.EventBannerItem
import app.postevent.detail.EventNameItem
import app.postevent.detail.EventStatsItem
import app.postevent.detail.GiftLeaderboardItem
import app.postevent.detail.QuizReportItem
import app.postevent.detail.ShoutsReportItem
import app.postevent.detail.VirtualGiftsReportItem
import app.result.model.Result
import com.valmelin.android.data.models.details.DetailModel
import com.valmelin.android.home.presentation.myaccount.posteventdetail.fragment.PostEventDetailFragment
import com.valmelin.android.home.presentation.postevent.models.clicks.TotalEcommerceClickDataWrapper
import com.valmelin.android.home.presentation.postevent.models.giftleaderboard.GiftLeaderboardDataWrapper
import com.valmelin.android.home.presentation.postevent.models.gifts.TotalVirtualGiftsDataWrapper
import com.valmelin.android.home.presentation.postevent.models.quiz.TotalQuizDataWrapper
import com.valmelin.android.home.presentation.postevent.models.shouts.TotalShoutsDataWrapper
import kotlinx.coroutines.flow.collectLatest
import postevent.model.PostEventStatsSource

internal class InitObserversLambda(private val fragment: PostEventDetailFragment) {

    suspend operator fun invoke() {
        // Read once, so both flows use the same view model and event id.
        val viewModel = fragment.viewModel
        val eventId = fragment.eventId

        viewModel.eventRepoUseCase(eventId).collectLatest { result ->
            when (result) {
                // Empty and Failure from the details flow add nothing and leave the shimmer
                // unchanged.
                Result.Empty -> {}

                is Result.Success -> {
                    // A Success value that is not a DetailModel throws ClassCastException.
                    val event = result.value as DetailModel

                    val previewImageUrl = event.previewImageUrl
                    fragment.groupAdapter.add(EventBannerItem(previewImageUrl))

                    val eventTitle = event.title
                    val eventTime = event.timeUnix
                    val description = event.description

                    fragment.groupAdapter.add(EventNameItem(eventTitle, eventTime, description))
                }

                is Result.Failure -> {}
            }
        }

        // Reaches the repository through the use case's repository property instead of invoking
        // the use case.
        viewModel.postEventRepoUseCase.repository.getPostEventStats(eventId).collectLatest { result ->
            when (result) {
                Result.Empty -> {}

                is Result.Success -> {
                    // Only the map's values are kept, in the map's iteration order, and null
                    // entries are dropped.
                    @Suppress("UNCHECKED_CAST")
                    val reports = (result.value as Map<Int, Any?>).toList()
                        .mapNotNull { (_, second) ->
                            second
                        }

                    // Each report that is a PostEventStatsSource contributes one stat item, and
                    // the items are ordered by type.
                    val totalStats = reports.asSequence()
                        .filterIsInstance<PostEventStatsSource>()
                        .map { it.itemHolder.getStatItem() }
                        .toList()
                        .sortedWith(RankComparator())

                    fragment.groupAdapter.add(EventStatsItem(statsItems = totalStats))

                    // Reports of any other type are skipped, and every report item comes after the
                    // combined stats item.
                    reports.forEach { item ->
                        when (item) {
                            is TotalVirtualGiftsDataWrapper -> fragment.groupAdapter.add(
                                VirtualGiftsReportItem(
                                    giftsData = item.data
                                )
                            )

                            is TotalEcommerceClickDataWrapper -> {
                                // The e-commerce section is shown only when there is at least one
                                // detailed merchandise entry.
                                if (item.data.totalMerchandiseClicks.detailedMerchandiseReport.isNotEmpty()) {
                                    fragment.groupAdapter.add(EcommerceReportItem(ecommerceData = item.data))
                                }
                            }

                            is TotalQuizDataWrapper -> fragment.groupAdapter.add(QuizReportItem(quizData = item.data))

                            is GiftLeaderboardDataWrapper -> fragment.groupAdapter.add(
                                GiftLeaderboardItem(
                                    leaderboardData = item.data
                                )
                            )

                            is TotalShoutsDataWrapper -> fragment.groupAdapter.add(ShoutsReportItem(shoutsData = item.data))
                        }
                    }
                    // The shimmer is hidden on Success and Failure, so Loading leaves it showing.
                    fragment.binding.shimmerLayout.visibility = View.GONE
                }

                is Result.Failure -> {
                    fragment.binding.shimmerLayout.visibility = View.GONE
                }
            }
        }

    }
}
