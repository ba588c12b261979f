/*
 * View binding for fragment_on_boarding. inflate creates the layout, and bind checks that all
 * seven required child views exist and casts them. The constructor keeps the root and three of
 * those views as public fields. A missing ID fails fast with a NullPointerException that names the
 * resource, before any cast runs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ActionBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final AppCompatImageView imageView;

    public final AlohaTextView title;

    public ActionBinding(ConstraintLayout rootView, AlohaButton btn,
            AlohaIllustrationView image, AppCompatImageView icon,
            AppCompatImageView imageView, AlohaTextView title,
            AlohaTextView caption, AlohaTextView titleText) {
        this.root = rootView;
        this.button = btn;
        this.imageView = imageView;
        this.title = titleText;
    }

    /**
     * Inflates with attachToParent false and adds the root afterwards, so bind always receives the
     * layout's own root and not the parent. When attachToParent is true, parent must be non-null.
     */
    public static ActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds fragment_on_boarding. The views are looked up in constructor order and the first
     * missing one is named in the exception.
     */
    public static ActionBinding bind(View view) {
        // The order of these IDs must match the casts below: index 0 becomes the button, index 1
        // the illustration, and so on through index 6. Reordering this array without changing the
        // casts would assign the wrong fields or throw ClassCastException.
        int[] ids = {
                R.id.btn_login, R.id.iv_illustration, R.id.iv_logo, R.id.iv_banner,
                R.id.tv_description, R.id.tv_caption, R.id.tv_title
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root is cast to ConstraintLayout, so the layout's top element must be one or this
        // throws ClassCastException.
        return new ActionBinding((ConstraintLayout) view, (AlohaButton) views[0],
                (AlohaIllustrationView) views[1], (AppCompatImageView) views[2],
                (AppCompatImageView) views[3], (AlohaTextView) views[4], (AlohaTextView) views[5],
                (AlohaTextView) views[6]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
