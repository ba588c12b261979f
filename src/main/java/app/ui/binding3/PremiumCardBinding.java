package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmelin.android.messaging.view.GoPlayPremiumVG;
import com.valmelin.android.messaging.view.GoPlayStandardVG;

/**
 * Holds one premium card and two standard cards.
 */
public final class PremiumCardBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final GoPlayPremiumVG premiumView;
    public final GoPlayStandardVG standardView;
    public final GoPlayStandardVG standardSecondaryView;

    /**
     * The standardView field takes standardVGTwo, not the ConstraintLayout parameter of the same
     * name. standardSecondaryView takes standardVGOne.
     */
    public PremiumCardBinding(ConstraintLayout rootView, GoPlayPremiumVG premiumView, ConstraintLayout standardView, GoPlayStandardVG standardVGTwo, GoPlayStandardVG standardVGOne) {
        this.rootView = rootView;
        this.premiumView = premiumView;
        this.standardView = standardVGTwo;
        this.standardSecondaryView = standardVGOne;
    }

    @Override
    public View b() {
        return rootView;
    }

}
