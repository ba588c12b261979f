/*
 * Binds the permission_denied_dialog_view layout. inflate creates it, optionally attaches it to a
 * parent, and passes the root to bind. bind requires six children (two buttons, a description, a
 * guideline, an illustration and a title) and throws naming the first one missing. The guideline
 * is checked but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IllustrationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlohaButton primaryButton;

    @NonNull
    public final AlohaTextView titleText;

    @NonNull
    public final AlohaButton secondaryButton;

    @NonNull
    public final AlohaIllustrationView illustrationView;

    @NonNull
    public final AlohaTextView descriptionText;

    /**
     * bind passes the description view into the parameter named title and the title view into the
     * one named description. The assignments below swap them back, so titleText gets
     * R.id.permission_dialog_title and descriptionText gets R.id.permission_dialog_description.
     * Changing only one of the two sides would mix them up.
     */
    public IllustrationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaButton btn1, @NonNull AlohaTextView title, @NonNull AlohaButton btn2, @NonNull Guideline buttonGuideline, @NonNull AlohaIllustrationView illustration, @NonNull AlohaTextView description) {
        this.rootView = rootView;
        this.primaryButton = btn1;
        this.titleText = description;
        this.secondaryButton = btn2;
        this.illustrationView = illustration;
        this.descriptionText = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IllustrationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
        // is false so that inflate returns the new view, which bind needs, rather than the parent.
        // If attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.permission_denied_dialog_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IllustrationDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups stop at the first null. For example, a layout that lacks only the halfway
        // guideline fails at the fourth check, with id set to
        // R.id.permission_dialog_halfway_guide.
        missingId: {
            id = R.id.permission_dialog_cta_button;
            AlohaButton btn1 = rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }
            id = R.id.permission_dialog_description;
            AlohaTextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = R.id.permission_dialog_dismiss_button;
            AlohaButton btn2 = rootView.findViewById(id);
            if (btn2 == null) {
                break missingId;
            }
            id = R.id.permission_dialog_halfway_guide;
            Guideline buttonGuideline = rootView.findViewById(id);
            if (buttonGuideline == null) {
                break missingId;
            }
            id = R.id.permission_dialog_illust_view;
            AlohaIllustrationView illustration = rootView.findViewById(id);
            if (illustration == null) {
                break missingId;
            }
            id = R.id.permission_dialog_title;
            AlohaTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new IllustrationDialogBinding((ConstraintLayout) rootView, btn1, description, btn2, buttonGuideline, illustration, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
