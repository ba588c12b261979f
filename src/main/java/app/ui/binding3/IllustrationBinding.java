/*
 * Inflates or binds an error-dialog layout that has an action button, title, illustration and
 * description. inflate() builds the tree from layout_error_dialog, attaches it if asked, and
 * passes the root to bind(). bind() finds the four children by ID and either returns a binding
 * holding them or throws an exception naming the first one it could not find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IllustrationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;
    public final AlohaTextView title;
    public final AlohaIllustrationView illustration;
    public final AlohaTextView description;

    public IllustrationBinding(ConstraintLayout rootView, AlohaButton actionButton, AlohaTextView titleText, AlohaIllustrationView illustration, AlohaTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.title = titleText;
        this.illustration = illustration;
        this.description = messageText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IllustrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, so the caller must place
        // getRoot() into a view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IllustrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing false and adding the view by hand makes root the layout's top view, which bind()
        // casts to ConstraintLayout. With true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.layout_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IllustrationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in a fixed order: button, title, illustration, then description. id holds
        // the one just tried, so if both title and description are absent, the message names
        // title.
        missingId: {
            id = R.id.action_btn;
            AlohaButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.title;
            AlohaTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.illustration;
            AlohaIllustrationView illustration = rootView.findViewById(id);
            if (illustration == null) {
                break missingId;
            }
            id = R.id.description;
            AlohaTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The four found views go in constructor order, and the root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new IllustrationBinding((ConstraintLayout) rootView, actionButton, titleText, illustration, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
