/*
 * Holds the title, message and single action button of a one-button card under its
 * ConstraintLayout root. inflate loads R.layout.single_cta_dialog and goes through bind, the same
 * path used for a view already in place. bind checks the title, then the message, then the button,
 * and throws NullPointerException naming the first one not found. The fields are final, so each
 * binding stays tied to the card it was built from.
 */
package com.valmelin.android.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for a card with a title, a message and one call-to-action: the exit card of the
 * streaming screen and the kick card of the co-host grid.
 */
public final class SingleCtaDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaTextView dialogTitleLabel;

    public final AlohaTextView dialogMessageLabel;

    public final AlohaButton actionButton;

    public SingleCtaDialogBinding(ConstraintLayout rootView, AlohaTextView dialogTitleLabel,
        AlohaTextView dialogMessageLabel, AlohaButton actionButton) {
        this.rootView = rootView;
        this.dialogTitleLabel = dialogTitleLabel;
        this.dialogMessageLabel = dialogMessageLabel;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleCtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleCtaDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the card's root comes back rather than parent. The addView
        // below then attaches it when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.single_cta_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleCtaDialogBinding bind(@NonNull View rootView) {
        int id;
        // The same action_button id is also used in LayoutStreamMonitoringDialogBinding.
        // findViewById searches only this root's subtree, so the two layouts do not clash.
        missingId: {
            id = R.id.dialog_title_label;
            AlohaTextView dialogTitleLabel = rootView.findViewById(id);
            if (dialogTitleLabel == null) {
                break missingId;
            }
            id = R.id.dialog_message_label;
            AlohaTextView dialogMessageLabel = rootView.findViewById(id);
            if (dialogMessageLabel == null) {
                break missingId;
            }
            id = R.id.action_button;
            AlohaButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            // Any root other than a ConstraintLayout fails this cast.
            return new SingleCtaDialogBinding((ConstraintLayout) rootView, dialogTitleLabel,
                dialogMessageLabel, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
