/*
 * Binds the small error dialog. inflate builds layout_error_dialog_small with no parent and hands
 * the root to bind. bind looks up five children in a fixed order and either builds the binding or
 * throws naming the first missing id. The button barrier must be present but is not stored; the
 * action button, description, illustration and title are exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ErrorDialogSmallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlohaButton actionBtn;

    @NonNull
    public final AlohaTextView description;

    @NonNull
    public final AlohaIllustrationView illustration;

    @NonNull
    public final AlohaTextView title;

    public ErrorDialogSmallBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaButton actionBtn, @NonNull Barrier buttonBarrier, @NonNull AlohaTextView description, @NonNull AlohaIllustrationView illustration, @NonNull AlohaTextView title) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.description = description;
        this.illustration = illustration;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorDialogSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ width and height attributes are not turned into
        // LayoutParams, so whatever later adds this view to a window or container must supply
        // them.
        View root = inflater.inflate(R.layout.layout_error_dialog_small, null, false);
        return bind(root);
    }

    /**
     * Binds the views of an inflated layout_error_dialog_small root.
     */
    @NonNull
    public static ErrorDialogSmallBinding bind(@NonNull View root) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // Worked trace: if action_btn and button_barrier are found but description is absent, the
        // third break fires while id equals R.id.description. The message is then "Missing
        // required view with ID: " followed by that id's resource name.
        missingId: {
            id = R.id.action_btn;
            AlohaButton actionBtn = root.findViewById(id);
            if (actionBtn == null) {
                break missingId;
            }
            id = R.id.button_barrier;
            Barrier buttonBarrier = root.findViewById(id);
            if (buttonBarrier == null) {
                break missingId;
            }
            id = R.id.description;
            AlohaTextView description = root.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = R.id.illustration;
            AlohaIllustrationView illustration = root.findViewById(id);
            if (illustration == null) {
                break missingId;
            }
            id = R.id.title;
            AlohaTextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The inflated root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException instead of the missing-view error.
            return new ErrorDialogSmallBinding((ConstraintLayout) root, actionBtn, buttonBarrier,
                    description, illustration, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
