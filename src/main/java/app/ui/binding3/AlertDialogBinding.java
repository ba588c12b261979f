/*
 * Binds a ConstraintLayout that holds a custom alert and a two-button alert. bind() looks up each
 * child by ID and either returns a binding with both or throws an exception naming the first view
 * it could not find.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;
import com.valmelin.android.common.alert.AlohaCustomAlert;
import com.valmelin.android.common.alert.AlohaTwoButtonAlert;

public final class AlertDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaCustomAlert streamingActivityAlert;
    public final AlohaTwoButtonAlert streamingActivityTwoButtonAlert;

    public AlertDialogBinding(ConstraintLayout rootView, AlohaCustomAlert customAlert, AlohaTwoButtonAlert twoButtonAlert) {
        this.rootView = rootView;
        this.streamingActivityAlert = customAlert;
        this.streamingActivityTwoButtonAlert = twoButtonAlert;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The labeled block lets any failed lookup skip the return and reach the shared error
        // path. A new view must therefore set id before its lookup and break on null.
        missingId: {
            id = R.id.streaming_activity_alert;
            AlohaCustomAlert customAlert = rootView.findViewById(id);
            if (customAlert == null) {
                break missingId;
            }
            id = R.id.streaming_activity_two_button_alert;
            AlohaTwoButtonAlert twoButtonAlert = rootView.findViewById(id);
            if (twoButtonAlert == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even after both children were found.
            return new AlertDialogBinding((ConstraintLayout) rootView, customAlert, twoButtonAlert);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
