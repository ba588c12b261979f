/*
 * Binding for the error dialog layout, holding its action button, title, illustration and
 * description. inflate creates the layout with no parent and passes it to bind. bind checks the
 * four views in order and casts the root to ConstraintLayout; the first missing view stops the
 * chain with a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IllustrationBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final AlohaTextView title;

    public final AlohaIllustrationView illustration;

    public final AlohaTextView description;

    /**
     * Arguments map by position to button, title, illustration and description.
     */
    public IllustrationBinding(ConstraintLayout rootView, AlohaButton cta,
            AlohaTextView heading, AlohaIllustrationView img,
            AlohaTextView desc) {
        this.root = rootView;
        this.button = cta;
        this.title = heading;
        this.illustration = img;
        this.description = desc;
    }

    /**
     * Inflates layout_error_dialog with no parent; the caller attaches the root.
     */
    public static IllustrationBinding inflate(LayoutInflater inflater) {
        // With a null root, LayoutInflater builds no LayoutParams from the root element's layout
        // attributes, so the caller supplies them when it attaches the view.
        return bind(inflater.inflate(R.layout.layout_error_dialog, null, false));
    }

    /**
     * Looks up every child by ID; id always tracks the lookup that failed, so the exception names
     * that view's resource.
     */
    public static IllustrationBinding bind(View view) {
        // Lookup order is action_btn, title, illustration, description. For example, if
        // illustration is missing, id is R.id.illustration and description is never searched.
        int id = R.id.action_btn;
        AlohaButton cta = (AlohaButton) view.findViewById(id);
        if (cta != null) {
            id = R.id.title;
            AlohaTextView heading = (AlohaTextView) view.findViewById(id);
            if (heading != null) {
                id = R.id.illustration;
                AlohaIllustrationView img = (AlohaIllustrationView) view.findViewById(id);
                if (img != null) {
                    id = R.id.description;
                    AlohaTextView desc = (AlohaTextView) view.findViewById(id);
                    if (desc != null) {
                        return new IllustrationBinding((ConstraintLayout) view, cta, heading, img, desc);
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
