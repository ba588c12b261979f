/*
 * Checks the failed-registration layout. bind confirms that five child views exist and casts them,
 * but the constructor keeps only the root, so callers reach the children through getRoot.
 * CompositeBinding builds one of these for its layout_failed include.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IllustrationCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public IllustrationCardBinding(ConstraintLayout rootView, AlohaButton btn,
            AlohaIllustrationView banner, AppCompatImageView icon,
            AlohaTextView hint, AlohaTextView note) {
        this.root = rootView;
    }

    /**
     * Binds layout_register_failed; id always tracks the lookup that failed, so the exception
     * names that view's resource.
     */
    public static IllustrationCardBinding bind(View view) {
        // Lookup order is retry button, illustration, icon, description text, then title text. The
        // first null among them is the one named in the exception.
        int id = R.id.btn_failed_retry;
        AlohaButton btn = (AlohaButton) view.findViewById(id);
        if (btn != null) {
            id = R.id.iv_failed_illustration;
            AlohaIllustrationView banner = (AlohaIllustrationView) view.findViewById(id);
            if (banner != null) {
                id = R.id.iv_failed_icon;
                AppCompatImageView icon = (AppCompatImageView) view.findViewById(id);
                if (icon != null) {
                    id = R.id.tv_failed_description;
                    AlohaTextView hint = (AlohaTextView) view.findViewById(id);
                    if (hint != null) {
                        id = R.id.tv_failed_title;
                        AlohaTextView note = (AlohaTextView) view.findViewById(id);
                        if (note != null) {
                            // hint is bound from tv_failed_description and note from
                            // tv_failed_title, which is the order the constructor expects.
                            return new IllustrationCardBinding((ConstraintLayout) view, btn, banner,
                                    icon, hint, note);
                        }
                    }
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
