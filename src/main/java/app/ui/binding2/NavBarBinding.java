/*
 * Binding for an included navigation bar layout. bind requires both the nav bar and its divider,
 * and keeps the bar. FormBinding, InputKeyboardBinding and PinEntryBinding call it on their
 * layout_nav_bar include.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.navbar.AlohaNavBar;
import com.valmelin.android.R;

public final class NavBarBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaNavBar navBar;

    public NavBarBinding(ConstraintLayout rootView, AlohaNavBar navbar,
            AlohaDivider underline) {
        this.root = rootView;
        this.navBar = navbar;
    }

    public static NavBarBinding bind(View view) {
        int id = R.id.nav_bar;
        // id is set before each lookup, and the lookup uses the same constant, so the message
        // names the view that is missing. For example, nav_bar_divider is named when only the
        // divider is absent.
        AlohaNavBar navbar = (AlohaNavBar) view.findViewById(R.id.nav_bar);
        if (navbar != null) {
            id = R.id.nav_bar_divider;
            AlohaDivider underline = (AlohaDivider) view.findViewById(R.id.nav_bar_divider);
            if (underline != null) {
                return new NavBarBinding((ConstraintLayout) view, navbar, underline);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
