package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * The fragment host is accepted but not stored; only the root layout is exposed, through
     * getRoot.
     */
    public LayoutBinding(ConstraintLayout rootView, FragmentContainerView host) {
        this.root = rootView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
