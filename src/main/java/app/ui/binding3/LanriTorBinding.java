/*
 * Exposes the row views of a LanriTor layout: an action button, an initials avatar and three text
 * views, all passed in already resolved. getRoot returns the ConstraintLayout root, and because
 * the fields are final, the binding points at the same views for its whole life.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.common.views.CoHostingButton;
import com.ixvara.circleinitialsview.CircleInitialsView;

public final class LanriTorBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final CoHostingButton lanriTorAction;
    public final CircleInitialsView lanriTorAvatar;
    public final TextView lanriTorIdentification;
    public final TextView lanriTorName;
    public final TextView lanriTorUnsupportedNotice;

    public LanriTorBinding(ConstraintLayout rootView, CoHostingButton coHostingButton, CircleInitialsView circleInitials, Barrier barrier, TextView nameText, TextView subtitleText, TextView countText) {
        this.rootView = rootView;
        // Argument position, not field order, decides which view goes where. The button and avatar
        // come right after the root, and the Barrier argument sits between the avatar and the
        // three text views.
        this.lanriTorAction = coHostingButton;
        this.lanriTorAvatar = circleInitials;
        this.lanriTorIdentification = nameText;
        this.lanriTorName = subtitleText;
        this.lanriTorUnsupportedNotice = countText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
