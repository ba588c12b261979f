/*
 * Animation callbacks for the chat fragment's shout box. Variant 0 makes the shout box root
 * visible. Variant 1 hides it, clears the busy flag and then calls showShoutBox. The animation
 * passed in is checked for null but otherwise unused.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.valmelin.android.messaging.LiveStreamPublicChatFragment;

import app.ui.binding5.ProductListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ShoutBoxAnimationAction extends Lambda implements Function1 {

    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                Animation animation = (Animation) p1;
                // Throws if the animation argument is null.
                Intrinsics.checkNotNullParameter(animation, "it");
                ProductListView productListView = ((LiveStreamPublicChatFragment) this.fragment).binding.inShoutBox;
                Intrinsics.checkNotNullExpressionValue(productListView, "binding.inShoutBox");
                View view = productListView.root;
                Intrinsics.checkNotNullExpressionValue(view, "binding.inShoutBox.root");
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                return Unit.INSTANCE;
            case 1:
                Animation animation2 = (Animation) p1;
                Intrinsics.checkNotNullParameter(animation2, "it");
                ProductListView productListView2 = ((LiveStreamPublicChatFragment) this.fragment).binding.inShoutBox;
                Intrinsics.checkNotNullExpressionValue(productListView2, "binding.inShoutBox");
                View view2 = productListView2.root;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.inShoutBox.root");
                // 8 is View.GONE, which removes the box from layout.
                view2.setVisibility(8);
                ((LiveStreamPublicChatFragment) this.fragment).setShoutBoxBusy(false);
                ((LiveStreamPublicChatFragment) this.fragment).showShoutBox();
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public ShoutBoxAnimationAction(int i, Object obj) {
        // Arity 1 for the Lambda base, which matches Function1 and its single animation argument.
        super(1);
        this.variant = i;
        this.fragment = obj;
    }
}
