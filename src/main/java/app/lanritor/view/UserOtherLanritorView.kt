/*
 * Epoxy model for one remote participant tile, showing the name, initials, a remote video surface
 * and muted or problem indicators. The first bind, or a rebind with a different item, unmutes that
 * user's remote streams and attaches a new TextureView through setupRemoteVideo. Unbind detaches
 * the renderer and mutes both streams again. The surfaceNeedsSetup flag ties bind, rebind and
 * unbind together. RtcEngineHolder must hold an engine before the model is built.
 */
package app.lanritor.view

import android.view.TextureView
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.stream.core.lanritor.binding.UserOtherLanritorViewBinding
import app.chat.status.MediaStatus
import profile.kick.KickReason
import agora.engine.AgoraConstants
import agora.engine.RtcEngineHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.valmelin.android.R
import com.valmelin.android.lanritor.data.socket.HostListItem
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.WatermarkOptions
import timber.log.Timber

@EpoxyModelClass
abstract class UserOtherLanritorView : EpoxyModel<View>() {
    @EpoxyAttribute lateinit var item: HostListItem
    @EpoxyAttribute lateinit var audioStatus: MediaStatus
    @EpoxyAttribute lateinit var videoStatus: MediaStatus
    @EpoxyAttribute @JvmField var kickCallback: ((userIdInStream: Long, requesterDisplayName: String, kickReason: KickReason) -> Unit)? = null

    lateinit var binding: UserOtherLanritorViewBinding

    /**
     * Read when the model is constructed, so a null holder engine makes construction throw
     * IllegalStateException.
     */
    val rtcEngine: RtcEngine = RtcEngineHolder.rtcEngine ?: throw IllegalStateException("RtcEngine is not initialized.")

    /**
     * True until bind creates a surface; unbind sets it back, and a rebind sets it back when the
     * item changes.
     */
    var surfaceNeedsSetup: Boolean = true

    override fun bind(view: View) {
        Timber.d("lanritor bind")
        binding = UserOtherLanritorViewBinding.bind(view)
        Timber.d("AGORA: first remote video uid ${item.userIdInAgoraChannel}")

        binding.lanritorName.text = item.userName
        binding.lanritorCircleInitials.setText(item.userName)
        val tv = binding.lanritorCircleInitials.getChildAt(0) as TextView
        tv.typeface = ResourcesCompat.getFont(binding.lanritorCircleInitials.context, R.font.maison_neue_bold)
        binding.lanritorCircleInitials.setTextSize(24f)

        // When false, the existing surface and stream subscription are kept, so status-only
        // changes do not recreate the renderer.
        if (surfaceNeedsSetup) {
            surfaceNeedsSetup = false

            // Keeps the container to a single child, because unbind reads child 0 as the video
            // surface.
            if (binding.agoraSurfaceViewContainer.childCount != 0) {
                binding.agoraSurfaceViewContainer.removeAllViews()
            }

            Timber.d("on user lanritor created")

            rtcEngine.muteRemoteVideoStream(item.userIdInAgoraChannel, false)
            rtcEngine.muteRemoteAudioStream(item.userIdInAgoraChannel, false)

            val context = binding.root.context
            val appContext = context.applicationContext

            val watermarkOptions = WatermarkOptions().apply {
                positionInPortraitMode = WatermarkOptions.Rectangle(462, 86, 190, 40)
                positionInLandscapeMode = WatermarkOptions.Rectangle(990, 96, 190, 40)
            }

            Timber.d("AGORA: rtc video creating ${item.userIdInAgoraChannel} false")
            val videoSurface = RtcEngine.CreateTextureView(appContext)
            // RENDER_MODE_HIDDEN fills the tile and crops the video; the canvas binds this texture
            // to the participant's channel uid.
            rtcEngine.setupRemoteVideo(VideoCanvas(videoSurface, VideoCanvas.RENDER_MODE_HIDDEN, item.userIdInAgoraChannel, AgoraConstants.channelModes[0]))
            // The uid is kept on the surface so unbind can release the stream.
            videoSurface.tag = item.userIdInAgoraChannel
            binding.agoraSurfaceViewContainer.addView(videoSurface, FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            ))
        }

        // MUTED video hides the surface and shows the disabled icon; HAS_PROBLEMS keeps the
        // surface and overlays the loading view.
        binding.agoraSurfaceViewContainer.visibility = if (videoStatus != MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorIsVideoDisabled.visibility = if (videoStatus == MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorIsMicrophoneDisabled.visibility = if (audioStatus == MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorLoadingView.root.visibility = if (videoStatus == MediaStatus.HAS_PROBLEMS) VISIBLE else GONE
        // The listener reads the model's item and callback only when clicked, so it uses whatever
        // this model holds at that time.
        binding.lanritorKickButton.setOnClickListener(KickClickListener(this))
    }

    override fun bind(view: View, previouslyBoundModel: EpoxyModel<*>) {
        Timber.d("lanritor bind again\n${item == (previouslyBoundModel as UserOtherLanritorView).item}")

        // Equality here is HostListItem's own; an unequal item forces a fresh surface for the new
        // participant in the next bind.
        surfaceNeedsSetup = item != previouslyBoundModel.item

        bind(view)

        binding.agoraSurfaceViewContainer.visibility = if (videoStatus != MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorIsVideoDisabled.visibility = if (videoStatus == MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorIsMicrophoneDisabled.visibility = if (audioStatus == MediaStatus.MUTED) VISIBLE else GONE
        binding.lanritorLoadingView.root.visibility = if (videoStatus == MediaStatus.HAS_PROBLEMS) VISIBLE else GONE
    }

    override fun unbind(view: View) {
        Timber.d("lanritor bind unbind")

        Timber.d("on user lanritor recycled")
        // Relies on bind having added exactly this TextureView with an Int tag; another child or
        // tag type makes the cast throw.
        val videoSurface = binding.agoraSurfaceViewContainer.getChildAt(0) as TextureView
        val uid = videoSurface.tag as Int

        Timber.d("AGORA: rtc video removing $uid false")
        // A null view detaches any renderer from this uid before its streams are muted.
        rtcEngine.setupRemoteVideo(VideoCanvas(
            null,
            VideoCanvas.RENDER_MODE_HIDDEN,
            uid
        ))

        rtcEngine.muteRemoteVideoStream(uid, true)
        rtcEngine.muteRemoteAudioStream(uid, true)
        // Ensures a later bind of this model rebuilds the surface and unmutes the streams.
        surfaceNeedsSetup = true
    }

    override fun getDefaultLayout(): Int {
        return R.layout.user_other_lanritor_view
    }

    companion object
}
