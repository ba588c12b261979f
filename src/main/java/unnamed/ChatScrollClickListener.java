/*
 * Click handler for the live-stream public chat that picks one of three actions by its kind and
 * applies it to the chat fragment held as target. Kind 0 hides the scroll-down button and jumps to
 * the bottom. Kind 1 scrolls so the pinned item sits a fixed offset below the top. Kind 2 empties
 * the pinned map and animates the pinned view away. Every handled kind casts target to the chat
 * fragment, so any other object fails with ClassCastException on click.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.valmelin.android.R;
import com.valmelin.android.messaging.LiveStreamPublicChatFragment;
import com.valmelin.android.messaging.view.PublicChatNestedScrollView;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0, 1 and 2 are handled.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View btnChatScrollDown = ((LiveStreamPublicChatFragment) this.target).binding.btnChatScrollDown;
                Intrinsics.checkNotNullExpressionValue(btnChatScrollDown, "binding.btnChatScrollDown");
                // 8 is View.GONE, so the button is removed from the layout before the jump to the
                // bottom starts.
                btnChatScrollDown.setVisibility(8);
                ((LiveStreamPublicChatFragment) this.target).scrollToBottom();
                return;
            case 1:
                // With no pinned view there is nothing to scroll to, so the click does nothing.
                if (((LiveStreamPublicChatFragment) this.target).getPinnedView() == null) {
                    return;
                }
                LinkedHashMap chatMap = ((LiveStreamPublicChatFragment) this.target).getPinnedMerchMap();
                View view2 = ((LiveStreamPublicChatFragment) this.target).getPinnedView();
                Intrinsics.checkNotNull(view2);
                // The scroll happens only when the pinned view is a key in the pinned map;
                // otherwise the click has no effect.
                if (chatMap.containsKey(view2)) {
                    ((LiveStreamPublicChatFragment) this.target).setAutoScroll(false);
                    ((LiveStreamPublicChatFragment) this.target).cancelScrollRunnable();
                    Context requireContext = ((LiveStreamPublicChatFragment) this.target).requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    int dimensionPixelSize = requireContext.getResources().getDimensionPixelSize(R.dimen.shop_pinned_item_offset);
                    View view3 = ((LiveStreamPublicChatFragment) this.target).getPinnedView();
                    Intrinsics.checkNotNull(view3);
                    // The target Y is the pinned view's top minus the offset, clamped at 0: a top
                    // of 120 px with a 40 px offset gives 80, and a top of 30 gives 0 rather than
                    // -10.
                    int max = Math.max(0, view3.getTop() - dimensionPixelSize);
                    // smoothScrollBy takes deltas, so the current scroll is subtracted: going from
                    // scrollY 300 to a target of 80 gives a delta of -220, and X is driven back to
                    // 0, over 250 ms.
                    PublicChatNestedScrollView chatNestedScrollView = ((LiveStreamPublicChatFragment) this.target).binding.scrollView;
                    // Smoothly scrolls by the offset needed to bring the pinned item into view
                    chatNestedScrollView.smoothScrollBy(0 - chatNestedScrollView.getScrollX(), max - chatNestedScrollView.getScrollY(), 250);
                    return;
                }
                return;
            // Once the map is cleared, a later kind-1 click finds no key and does nothing until
            // items are pinned again.
            case 2:
                ((LiveStreamPublicChatFragment) this.target).getPinnedMerchMap().clear();
                ((LiveStreamPublicChatFragment) this.target).hidePinnedWithAnimation();
                return;
            default:
                // An unhandled kind throws NullPointerException through throw null.
                throw null;
        }
    }

    /**
     * The target must be the chat fragment for every handled kind.
     */
    public ChatScrollClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
