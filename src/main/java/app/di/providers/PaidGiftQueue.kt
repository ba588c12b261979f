/*
 * Queues paid gift events and shows them in two standard slots and one priority slot, each guarded
 * by a busy flag. A show call takes the head event only while its slot is free: it marks the slot
 * busy, removes the event and loads its icon with Glide. On success the bitmap goes to a
 * slot-specific callback; on failure a TrackerResetAction runs with the slot's index. binding must
 * be set before showNextGift runs.
 */
package app.di.providers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.binding3.PremiumCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelin.android.streaming.domain.events.ChatMessages
import unnamed.TrackerResetAction

class PaidGiftQueue(val context: Context) {

    /**
     * These flags are only set to true in this class; a slot stays blocked until something else
     * clears its flag.
     */
    var slot1Busy = false
    var slot2Busy = false
    var priorityBusy = false
    val giftQueue = arrayListOf<ChatMessages.ChatPaidGiftEvent>()
    val priorityGiftQueue = arrayListOf<ChatMessages.ChatPaidGiftEvent>()
    lateinit var binding: PremiumCardBinding

    fun showPriorityGift() {
        val event = priorityGiftQueue.firstOrNull()
        if (event == null || priorityBusy) return
        priorityBusy = true
        priorityGiftQueue.remove(event)
        // Index 2 goes with the priority slot, as 0 and 1 go with the two standard slots below.
        loadBitmap(event.iconUrl, PremiumVgBitmapCallback(this, event)) { TrackerResetAction(2, this).invoke() }
    }

    fun showNextGift() {
        val event = giftQueue.firstOrNull()
        if (event == null) return

        // Slot 1 is filled before slot 2; when both are busy, the event stays at the head of the
        // queue for a later call.
        when {
            !slot1Busy -> {
                slot1Busy = true
                giftQueue.remove(event)
                loadBitmap(event.iconUrl, StandardVgBitmapCallback(this, binding.standardVgSlot1, event)) {
                    TrackerResetAction(0, this).invoke()
                }
            }
            !slot2Busy -> {
                slot2Busy = true
                giftQueue.remove(event)
                loadBitmap(
                    event.iconUrl,
                    StandardVgBitmapCallback(this, binding.standardVgSlot2, event)
                ) { TrackerResetAction(1, this).invoke() }
            }
            else -> return
        }
    }

    fun loadBitmap(url: String, bitmapCallback: (Bitmap) -> Unit, onLoadFailed: () -> Unit) {
        // If Glide rejects the request with IllegalArgumentException, both queues are emptied so
        // none of the queued gifts are attempted.
        try {
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(BitmapTarget(bitmapCallback, onLoadFailed))
        } catch (illegal: IllegalArgumentException) {
            giftQueue.clear()
            priorityGiftQueue.clear()
        }
    }

    /**
     * Passes on a loaded bitmap, or frees the slot when the icon cannot be loaded; clearing needs
     * no action here.
     */
    private class BitmapTarget(val callback: (Bitmap) -> Unit, val onFailed: () -> Unit) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            onFailed()
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
