/*
 * Glide target that hands a loaded gift image to the adapter, so the gift message is rendered with
 * that image. If loading fails, the message is rendered with a null bitmap, so the text still
 * appears. The item must be a LiveChatSuperLikeModel, or the casts throw.
 */
package app.livestream.chat.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.livechat.model.LiveChatItemModel
import app.livechat.model.LiveChatSuperLikeModel
import app.ui.binding5.GiftMessageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ChatImageLoadTarget(
    private val holder: GiftMessageBinding,
    private val adapter: ChatMessageAdapter,
    private val message: LiveChatItemModel,
    private val binding: ViewDataBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        adapter.bindMessage(
            holder,
            message as LiveChatSuperLikeModel,
            binding,
            bitmap
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        adapter.bindMessage(
            holder,
            message as LiveChatSuperLikeModel,
            binding,
            null
        )
    }
}
