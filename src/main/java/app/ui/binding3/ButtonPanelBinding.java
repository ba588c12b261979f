/*
 * Groups a LinearLayout root with an action button and two text views, so a panel can be filled in
 * without view lookups. Nothing here inflates or finds views: the constructor takes references
 * that are already resolved, and getRoot returns the LinearLayout.
 */
package app.ui.binding3;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.aloha.button.AlohaButton;

public final class ButtonPanelBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AlohaButton actionButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ButtonPanelBinding(LinearLayout rootView, AlohaButton actionButton, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
