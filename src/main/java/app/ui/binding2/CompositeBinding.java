/*
 * Binds fragment_register, which includes three sub-layouts, each wrapped in its own binding
 * object. bind looks them up in a fixed order, failed then main then success. Each nested bind
 * checks its own children, so a view missing inside an include throws from that nested bind, with
 * that view's ID, and not from this method.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class CompositeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final IllustrationCardBinding layoutFailed;

    public final FormBinding layoutMain;

    public final ScrollBinding layoutSuccess;

    public CompositeBinding(ConstraintLayout rootView, IllustrationCardBinding cardIn,
            FormBinding formIn, ScrollBinding scrollIn) {
        this.root = rootView;
        this.layoutFailed = cardIn;
        this.layoutMain = formIn;
        this.layoutSuccess = scrollIn;
    }

    /**
     * Inflates detached and adds the root to parent only when asked, so the binding's root is
     * always the inflated layout itself.
     */
    public static CompositeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds fragment_register and its three included layouts; id always tracks the lookup that
     * failed, so the exception names that view's resource.
     */
    public static CompositeBinding bind(View view) {
        // Example: if layout_main is absent, id was set to R.id.layout_main just before the lookup
        // that failed. The exception therefore names layout_main, and layout_success is never
        // looked up.
        int id = R.id.layout_failed;
        View cardView = view.findViewById(id);
        if (cardView != null) {
            IllustrationCardBinding cardIn = IllustrationCardBinding.bind(cardView);
            id = R.id.layout_main;
            View formView = view.findViewById(id);
            if (formView != null) {
                FormBinding formIn = FormBinding.bind(formView);
                id = R.id.layout_success;
                View scrollView = view.findViewById(id);
                if (scrollView != null) {
                    ScrollBinding scrollIn = ScrollBinding.bind(scrollView);
                    return new CompositeBinding((ConstraintLayout) view, cardIn, formIn, scrollIn);
                }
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
