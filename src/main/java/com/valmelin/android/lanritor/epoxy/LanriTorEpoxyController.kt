package com.valmelin.android.lanritor.epoxy

import agora.events.WatermarkConfig
import app.lanritor.state.HostListItemStatusWrapper
import app.lanritor.view.EmptyLanriTorEpoxyViewModel
import app.lanritor.view.OtherLanriTorEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import io.agora.rtc.RtcEngine
import profile.kick.KickReason

/**
 * Builds the co-host grid: one tile per co-host with its media states and kick button. Tiles need
 * the RTC engine, so none are built before the engine is provided.
 */
class LanriTorEpoxyController : TypedEpoxyController<List<HostListItemStatusWrapper>>() {

    private var rtcEngine: RtcEngine? = null
    private var engineConfig: WatermarkConfig? = null
    private var kickLanriTorAction: ((Long, String, KickReason) -> Unit)? = null

    /**
     * With two rows (landscape) the tiles run down the first column and up the next, so a tile
     * keeps its neighbour when the grid wraps; an empty slot fills the gap of an odd last column.
     */
    var shouldBeSnaking: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setData(currentData ?: emptyList())
            }
        }

    fun provideAgoraEngineAndConfigThenReset(rtcEngine: RtcEngine, engineConfig: WatermarkConfig) {
        this.rtcEngine = rtcEngine
        this.engineConfig = engineConfig
        setData(currentData ?: emptyList())
    }

    fun provideKickLanriTorAction(action: (Long, String, KickReason) -> Unit) {
        kickLanriTorAction = action
        setData(currentData ?: emptyList())
    }

    override fun buildModels(data: List<HostListItemStatusWrapper>?) {
        if (rtcEngine == null || data == null) return
        val tiles: List<HostListItemStatusWrapper?> = if (shouldBeSnaking) snake(data) else data
        tiles.forEachIndexed { index, wrapper ->
            if (wrapper == null) {
                EmptyLanriTorEpoxyViewModel()
                    .id("empty_lanritor_$index")
                    .addTo(this)
            } else {
                OtherLanriTorEpoxyModel().apply {
                    item = wrapper.item
                    videoStatus = wrapper.videoStatus
                    audioStatus = wrapper.audioStatus
                    kickCallback = kickLanriTorAction
                }
                    .id(wrapper.item.userIdInAgoraChannel.toLong())
                    .addTo(this)
            }
        }
    }

    /**
     * Reverses every second pair of tiles; null marks an empty slot.
     */
    private fun snake(data: List<HostListItemStatusWrapper>): List<HostListItemStatusWrapper?> =
        data.chunked(SNAKE_ROWS).flatMapIndexed { column, pair ->
            if (column % 2 == 0) pair else (pair + List(SNAKE_ROWS - pair.size) { null }).reversed()
        }

    companion object {
        private const val SNAKE_ROWS = 2
    }
}
