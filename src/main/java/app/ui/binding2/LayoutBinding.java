/*
 * Inflates the authentication activity layout without a parent. It checks that the fragment
 * container exists before wrapping the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    public LayoutBinding(ConstraintLayout rootView, FragmentContainerView host) {
        this.root = rootView;
    }

    /**
     * Inflates activity_authentication, the host of the auth navigation graph.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        // With a null root, the view comes back unattached, and no LayoutParams are built here
        // from its root layout attributes.
        View root = inflater.inflate(R.layout.activity_authentication, null, false);
        int id = R.id.auth_nav_host_fragment;
        FragmentContainerView host = (FragmentContainerView) root.findViewById(id);
        // There is no separate bind method, so this is the only check. A missing
        // auth_nav_host_fragment throws before the root is cast.
        if (host == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LayoutBinding((ConstraintLayout) root, host);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
