package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.valmelin.android.messaging.LiveStreamPublicChatFragment;

import app.ui.binding5.ProductListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Animation callbacks for the shout box in LiveStreamPublicChatFragment. The argument must be a
 * non-null Animation, and an unknown variant throws NullPointerException.
 */
public final class ShoutBoxAnimationAction extends Lambda implements Function1 {

    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                Animation animation = (Animation) p1;
                t0.a0.b.l.e(animation, "it");
                ProductListView productListView = LiveStreamPublicChatFragment.requireBinding((LiveStreamPublicChatFragment) this.fragment).inShoutBox;
                t0.a0.b.l.d(productListView, "binding.inShoutBox");
                View view = productListView.root;
                t0.a0.b.l.d(view, "binding.inShoutBox.root");
                // Variant 0 makes the shout box root visible (0 is View.VISIBLE).
                view.setVisibility(0);
                return Unit.INSTANCE;
            case 1:
                Animation animation2 = (Animation) p1;
                t0.a0.b.l.e(animation2, "it");
                ProductListView productListView2 = LiveStreamPublicChatFragment.requireBinding((LiveStreamPublicChatFragment) this.fragment).inShoutBox;
                t0.a0.b.l.d(productListView2, "binding.inShoutBox");
                View view2 = productListView2.root;
                t0.a0.b.l.d(view2, "binding.inShoutBox.root");
                // Variant 1 hides the box (View.GONE) and then clears shoutBoxBusy. The flag is
                // cleared before showShoutBox, so that call finds the box free for the next shout.
                view2.setVisibility(8);
                ((LiveStreamPublicChatFragment) this.fragment).shoutBoxBusy = false;
                LiveStreamPublicChatFragment.showShoutBox((LiveStreamPublicChatFragment) this.fragment);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ShoutBoxAnimationAction(int i, Object obj) {
        super(1);
        this.variant = i;
        this.fragment = obj;
    }
}
