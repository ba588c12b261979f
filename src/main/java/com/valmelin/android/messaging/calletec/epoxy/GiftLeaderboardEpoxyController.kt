/*
 * Turns leaderboard data into one Epoxy model per entry: updateLeaderboardData stores the unit and
 * type, numbers the entries, trims the list with safeSubList and passes it to setData, which
 * triggers buildModels.
 */
package com.valmelin.android.messaging.calletec.epoxy

import app.chat.ui.core.calletec.epoxy.GiftLeaderboardEpoxyModel_
import app.chat.ui.UiUtilsKt
import com.airbnb.epoxy.TypedEpoxyController
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardData
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardItem

internal class GiftLeaderboardEpoxyController : TypedEpoxyController<List<VGLeaderboardItem>>() {
    companion object {
        private const val LEADERBOARD_LIST_LIMIT = 10
    }

    private var valueUnit: String = "percentage"
    private var leaderboardType: String = "virtual_gift"

    /**
     * Unit and type are stored before setData because buildModels reads them from these fields,
     * not from its argument.
     */
    fun updateLeaderboardData(data: VGLeaderboardData) {
        valueUnit = data.unit
        leaderboardType = data.leaderboardType

        // positions are 1-based and follow the list order
        var currentPosition = 1
        // Numbering runs over the full list before trimming and writes into the items themselves.
        data.leaderboard.forEach {
            it.leaderboardPosition = currentPosition++
        }

        setData(UiUtilsKt.safeSubList(data.leaderboard, 0, LEADERBOARD_LIST_LIMIT, 0))
    }

    override fun buildModels(data: List<VGLeaderboardItem>?) {
        // Ids join username and position, so one user at two ranks yields two distinct ids.
        data?.forEachIndexed { index, model ->
            GiftLeaderboardEpoxyModel_()
                .model(model)
                .position(model.leaderboardPosition)
                .valueUnit(valueUnit)
                .leaderboardType(leaderboardType)
                .id("Gift_Leaderboard_${model.username}_${model.leaderboardPosition}")
                .addTo(this)
        }
    }
}
