/*
 * Collects the post-event statistics flow for one notification id and drives a card on the home
 * activity. An Empty result builds the stats view, wires its two buttons and shows it in an
 * expanded card. A Success result fills that same view with sorted stats, and a Failure does
 * nothing. The view is shared through activity.postEventStatsView, so a Success only reaches the
 * screen once an earlier Empty has created it.
 */
package app.datastore

import android.view.View
import aloha.card.AlohaCard
import aloha.card.ExpandedCard
import com.valmelin.android.home.presentation.HomeActivity
import postevent.stats.PostEventStatisticsView
import postevent.model.StatItem
import unnamed.HomeActivityPayloadAction
import app.result.model.Result
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * This suspends while the flow is collected, and collectLatest cancels a block still running when
 * a newer result arrives.
 */
suspend fun requestPostEventReport(activity: HomeActivity, notifId: String, title: String) {
    activity.viewModel.postEventRepoUseCase.repository.getPostEventStatsMap(notifId).collectLatest {
        when(it) {
            is Result.Empty -> {
                // A second card is not built while one is already showing, so a repeated Empty
                // keeps the existing view.
                if (activity.card == null || !activity.card!!.isShown()) {
                    with(PostEventStatisticsView(activity)) {
                        setNavigator(activity.intentNavigator)

                        binding.postEventStatsViewTitle.text = title
                        dashboardLinkButtonClickedListener =
                            HomeActivityPayloadAction(
                                0,
                                activity,
                                title)

                        okayButtonClickedListener =
                            HomeActivityPayloadAction(
                                1,
                                activity,
                                title
                            )

                        // The Success branch later finds the view through this field; without it,
                        // the loaded data would have nowhere to go.
                        activity.postEventStatsView = this

                        activity.card = AlohaCard(
                            ExpandedCard(
                                this,
                                activity.binding.dialogContainerLayout
                            )
                        )

                        Timber.d("card show post event stats")

                        activity.card?.show()
                    }
                }
            }
            is Result.Success<*> -> {
                // Unchecked cast: the value must be a Map<Int, StatItem>. Keys are dropped
                // and stats are sorted by type ascending; for example, types 3, 1, 2 become 1, 2,
                // 3.
                val items = (it.value as Map<Int, StatItem>).toList().map {
                    it.second
                }.sortedWith { x, y -> compareValues(x.type, y.type) }

                activity.postEventStatsView?.also {
                    with(it) {
                        binding.mainLayout.visibility = View.VISIBLE
                        // The loader is hidden and the content revealed only once data has
                        // arrived.
                        binding.loaderLayout.root.visibility = View.GONE

                        epoxyController.setData(items)
                    }
                }
            }
            is Result.Failure -> {}
        }
    }
}
