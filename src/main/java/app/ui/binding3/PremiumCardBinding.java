/*
 * Wraps a ConstraintLayout that holds one GoPlayPremiumVG and two GoPlayStandardVG slots, exposed
 * as fields so each can be updated directly; getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.messaging.view.GoPlayPremiumVG;
import com.valmelin.android.messaging.view.GoPlayStandardVG;

public final class PremiumCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final GoPlayPremiumVG premiumVg;
    public final GoPlayStandardVG standardVgSlot2;
    public final GoPlayStandardVG standardVgSlot1;

    public PremiumCardBinding(ConstraintLayout rootView, GoPlayPremiumVG premiumView, ConstraintLayout standardView, GoPlayStandardVG standardVGTwo, GoPlayStandardVG standardVGOne) {
        this.rootView = rootView;
        this.premiumVg = premiumView;
        // The two standard views share a type, so their order matters: the fourth argument becomes
        // slot 2 and the fifth becomes slot 1.
        this.standardVgSlot2 = standardVGTwo;
        this.standardVgSlot1 = standardVGOne;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
