/*
 * Completion callback for the paid-gift queue. Variants 0 and 1 free slot 1 or slot 2 and then
 * show the next gift. Variant 2 frees the priority slot and shows the next priority gift. In every
 * case the busy flag is cleared before the next gift is requested.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.di.providers.PaidGiftQueue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackerResetAction extends Lambda implements Function0 {

    public final int variant;
    public final Object tracker;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PaidGiftQueue paidGiftQueue = (PaidGiftQueue) this.tracker;
                // The flag is cleared first so that showNextGift sees this slot as free.
                paidGiftQueue.setSlot1Busy(false);
                paidGiftQueue.showNextGift();
                return Unit.INSTANCE;
            case 1:
                PaidGiftQueue paidGiftQueue2 = (PaidGiftQueue) this.tracker;
                paidGiftQueue2.setSlot2Busy(false);
                paidGiftQueue2.showNextGift();
                return Unit.INSTANCE;
            case 2:
                PaidGiftQueue paidGiftQueue3 = (PaidGiftQueue) this.tracker;
                // The priority flag is cleared before showPriorityGift, so the priority slot can
                // take the next gift.
                paidGiftQueue3.setPriorityBusy(false);
                paidGiftQueue3.showPriorityGift();
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 2 throws NullPointerException.
                throw null;
        }
    }

    public TrackerResetAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.tracker = obj;
    }
}
