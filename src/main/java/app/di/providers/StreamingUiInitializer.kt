/*
 * Runs in a single call. It points the grid at the handler's stats manager, creates and configures
 * the engine with remote streams muted, and builds a tile that holds the local renderer and a
 * caption. It then keeps the grid's uid list at four or fewer entries with uid 0 first, and
 * rebuilds the RelativeLayout rules for every tile so that one to four tiles fill the grid. The
 * grid's uid list, its uid-keyed child views and its stats manager are shared state that is
 * changed in place.
 */
package app.di.providers

import agora.engine.AgoraConstants
import agora.engine.RtcEngineHolder
import agora.stats.LocalStats
import android.graphics.Color
import android.widget.RelativeLayout
import lanritor.ui.KickLanriTorPrompt
import com.obvaria.asphalt.aloha.text.AlohaTextView
import com.valmelin.android.streaming.domain.models.AgoraAudioConfig
import com.valmelin.android.streaming.ui.StreamingActivity
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import timber.log.Timber

/**
 * Creates the RTC engine, puts the local preview into the video grid at index 0, then hands the
 * engine and its config to the lanritor fragment if one exists.
 */
class StreamingUiInitializer(
    private val activity: StreamingActivity,
    private val audioConfig: AgoraAudioConfig
) {
    suspend operator fun invoke() {
        // The grid reads the same stats manager as the handler, so the dirty flag cleared during
        // engine setup is the one checked further down.
        activity.activityStreamingBinding.videoGrid.setStatsManager(activity.viewModel.agoraHandler.statsManager)
        // An orientation arg of 1 selects the first entry of orientationNames, and any other value
        // selects the second.
        val orientation = if (activity.streamingActivityArgs.orientation == 1) {
            AgoraConstants.orientationNames[0]
        } else {
            AgoraConstants.orientationNames[1]
        }
        activity.viewModel.agoraHandler.apply {
            // remote streams stay muted until the session is configured
            val engine = RtcEngine.create(
                activity.applicationContext,
                activity.streamingActivityArgs.appId,
                agoraEventHandler
            )
            // The engine is stored both in the global holder and on the handler before
            // configEngine runs on that handler.
            RtcEngineHolder.rtcEngine = engine
            engine.muteAllRemoteAudioStreams(true)
            engine.muteAllRemoteVideoStreams(true)
            statsManager.dirty = false
            rtcEngine = engine
            configEngine(orientation, "/assets/watermark.png", audioConfig)
        }

        val rtcEngine = activity.viewModel.agoraHandler.rtcEngine
        val engineConfig = activity.viewModel.agoraHandler.engineConfig
        val surfaceView = RtcEngine.CreateRendererView(activity.applicationContext)

        // The renderer view is first bound as the engine's local video, then wrapped into the
        // local tile below.
        rtcEngine.setupLocalVideo(
            VideoCanvas(
                surfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                0,
                AgoraConstants.channelModes[0]
            )
        )

        // add local user to grid
        activity.activityStreamingBinding.videoGrid.let {
            // uids is ordered by tile position, while childViews is keyed by uid rather than by
            // position.
            val uids = it.uids
            val userViewsList = it.childViews
            // Dropping any earlier local entry keeps uid 0 from appearing twice when this runs
            // again.
            if (uids.contains(0)) {
                uids.remove(0)
                userViewsList.remove(0)
            }
            // This caps the grid at four tiles. For example, with uids [5, 7, 9, 11], uid 5 and
            // its view are evicted, and inserting 0 gives [0, 7, 9, 11].
            if (uids.size == 4) {
                val evictedUid = uids.removeAt(0)
                userViewsList.remove(evictedUid)
            }
            uids.add(0, 0)

            val userView = RelativeLayout(it.context)
            // Ids come from hash codes so that the layout rules below can anchor tiles to one
            // another by view id.
            userView.id = surfaceView.hashCode()
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            userView.addView(surfaceView, params)
            val textView = AlohaTextView(it.context, null)
            textView.id = userView.hashCode()
            val textParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                // This margin is in pixels.
                leftMargin = 34
            }
            textView.setTextColor(Color.WHITE)

            textView.setTextSize(10.toFloat())
            userView.addView(textView, textParams)
            userViewsList.append(0, userView)

            val statsManager = it.statsManager
            // If either the uid list or the stats map lacks uid 0, a fresh LocalStats is created.
            // The add is guarded so that uid 0 is listed only once.
            if (!statsManager.uidList.contains(0) || !statsManager.statsByUid.containsKey(0)) {
                val stats2 = LocalStats()
                // Masking 0 still yields 0L, so the stats uid matches grid uid 0.
                val statsId = 0L.and(0xFFFFFFFFL)
                stats2.uid = statsId

                if (!statsManager.uidList.contains(0)) statsManager.uidList.add(0, 0)
                statsManager.statsByUid[0] = stats2
            }
            // The grid itself is the Runnable. Any pending post is removed first so that only one
            // refresh is queued, 2000 ms later.
            if (statsManager.dirty) {
                it.apply {
                    handler!!.removeCallbacks(it)
                    handler!!.postDelayed(it, 2000)
                }
            }

            // Every tile is detached and re-added below with newly built params, so no earlier
            // rules carry over.
            it.removeAllViews()
            val audienceNumber = uids.size
            val audienceWidth = it.measuredWidth
            val audienceHeight = it.measuredHeight
            val userViewsLayoutParamsList =
                arrayOfNulls<RelativeLayout.LayoutParams>(audienceNumber)
            // The cases run in index order, and each later case edits params made by earlier ones.
            // One tile fills the grid, two tiles stack in halves, three tiles put a full-width
            // half on top with two quarters below, and four tiles form a 2x2 grid.
            for (i in 0 until audienceNumber) {
                when (i) {
                    0 -> {
                        userViewsLayoutParamsList[0] =
                            RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                        userViewsLayoutParamsList[0]!!.addRule(
                            RelativeLayout.ALIGN_PARENT_TOP,
                            RelativeLayout.TRUE
                        )
                        userViewsLayoutParamsList[0]!!.addRule(
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.TRUE
                        )
                    }
                    1 -> {
                        userViewsLayoutParamsList[1] =
                            RelativeLayout.LayoutParams(
                                audienceWidth,
                                audienceHeight / 2
                            )
                        // Adding a second tile shrinks the first to half the grid's measured
                        // height so that the two stack.
                        userViewsLayoutParamsList[0]!!.height =
                            userViewsLayoutParamsList[1]!!.height
                        userViewsLayoutParamsList[1]!!.addRule(
                            RelativeLayout.BELOW, userViewsList[uids[i - 1]]!!.id
                        )
                        userViewsLayoutParamsList[1]!!.addRule(
                            RelativeLayout.ALIGN_PARENT_LEFT,
                            RelativeLayout.TRUE
                        )
                    }
                    2 -> {
                        userViewsLayoutParamsList[2] =
                            RelativeLayout.LayoutParams(
                                audienceWidth / 2,
                                audienceHeight / 2
                            )
                        // The second tile narrows to half width, and the third tile sits to its
                        // right, aligned to its top, to form the bottom row.
                        userViewsLayoutParamsList[i - 1]!!.width =
                            userViewsLayoutParamsList
                                .get(
                                    i
                                )!!.width
                        userViewsLayoutParamsList[i]!!
                            .addRule(
                                RelativeLayout.RIGHT_OF,
                                userViewsList[uids[i - 1].toInt()]!!.id
                            )
                        userViewsLayoutParamsList[i]!!
                            .addRule(
                                RelativeLayout.ALIGN_TOP,
                                userViewsList[uids[i - 1].toInt()]!!.id
                            )
                    }
                    3 -> {
                        userViewsLayoutParamsList[3] =
                            RelativeLayout.LayoutParams(
                                audienceWidth / 2,
                                audienceHeight / 2
                            )
                        userViewsLayoutParamsList[0]!!
                            .width = audienceWidth / 2
                        // In RelativeLayout a subject of 0 turns a rule off, so these calls undo
                        // the stacking and side-by-side rules set in the earlier cases, moving
                        // tiles 0 and 1 into the top row.
                        userViewsLayoutParamsList[1]!!
                            .addRule(RelativeLayout.BELOW, 0)
                        userViewsLayoutParamsList[1]!!
                            .addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
                        userViewsLayoutParamsList[1]!!
                            .addRule(
                                RelativeLayout.RIGHT_OF,
                                userViewsList[uids[0]]!!.id
                            )
                        userViewsLayoutParamsList[1]!!
                            .addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                        userViewsLayoutParamsList[2]!!
                            .addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                        userViewsLayoutParamsList[2]!!
                            .addRule(RelativeLayout.RIGHT_OF, 0)
                        userViewsLayoutParamsList[2]!!
                            .addRule(RelativeLayout.ALIGN_TOP, 0)
                        userViewsLayoutParamsList[2]!!.addRule(
                            RelativeLayout.BELOW, userViewsList[uids[0]]!!.id
                        )
                        // The fourth tile goes below the second and to the right of the third,
                        // which completes the 2x2 grid.
                        userViewsLayoutParamsList[3]!!
                            .addRule(
                                RelativeLayout.BELOW, userViewsList[uids[1]]!!.id
                            )
                        userViewsLayoutParamsList[3]!!
                            .addRule(
                                RelativeLayout.RIGHT_OF,
                                userViewsList[uids[2]]!!.id
                            )
                    }
                }
            }
            // Each view is looked up by uid and paired with its params by position.
            for (i in 0 until uids.size) {
                it.addView(userViewsList[uids[i].toInt()], userViewsLayoutParamsList[i])
            }
        }
        activity.layoutActionBtnViewBinding.toggleMic.isActivated = true

        // lanritor selection
        activity.lanriTorFragment?.let {
            Timber.d("lanritor add attempt $rtcEngine $engineConfig")

            // Skipped entirely when there is no lanritor fragment.
            it.epoxyController.provideAgoraEngineAndConfigThenReset(rtcEngine, engineConfig)
            // Selecting a lanritor in the fragment calls the activity's kickLanriTor.
            it.lanriTorSelectionCallback = activity::kickLanriTor
            it.epoxyController.provideKickLanriTorAction(KickLanriTorPrompt(it))
        }
    }
}
