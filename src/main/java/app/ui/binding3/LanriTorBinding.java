package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valmelin.android.common.views.CoHostingButton;
import com.ixvara.circleinitialsview.CircleInitialsView;

/**
 * Holds one co-host row: the hosting button, the initials avatar and three text views.
 */
public final class LanriTorBinding implements p0.f0.a {
    public final ConstraintLayout rootView;

    public final CoHostingButton coHostingButton;
    public final CircleInitialsView circleInitials;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView countText;

    /**
     * nameText, subtitleText and countText are all TextView. Only their position in the call
     * decides which field each one fills.
     */
    public LanriTorBinding(ConstraintLayout rootView, CoHostingButton coHostingButton, CircleInitialsView circleInitials, Barrier barrier, TextView nameText, TextView subtitleText, TextView countText) {
        this.rootView = rootView;
        this.coHostingButton = coHostingButton;
        this.circleInitials = circleInitials;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public View b() {
        return rootView;
    }

}
