/*
 * Binds the layout_calle_tec_leaderboard layout. inflate builds it, and bind finds its single
 * Epoxy list by ID, throwing a NullPointerException that names the ID when the list is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;
import com.valmelin.android.messaging.custom.recyclerview.PaddingCompensatedEpoxyRecyclerView;

/**
 * View binding for one gift-history page (chips or leaderboard): a horizontal Epoxy list.
 */
public final class LayoutCalleTecLeaderboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PaddingCompensatedEpoxyRecyclerView rvCalleTecLeaderboard;

    public LayoutCalleTecLeaderboardBinding(ConstraintLayout rootView, PaddingCompensatedEpoxyRecyclerView rvCalleTecLeaderboard) {
        this.rootView = rootView;
        this.rvCalleTecLeaderboard = rvCalleTecLeaderboard;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCalleTecLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so the root gets parent's layout params; it
        // is added only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_calle_tec_leaderboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCalleTecLeaderboardBinding bind(@NonNull View rootView) {
        // With a single required child there is no labeled block: the lookup and its error path
        // sit inline.
        int id = R.id.rv_calle_tec_leaderboard;
        PaddingCompensatedEpoxyRecyclerView rvCalleTecLeaderboard = rootView.findViewById(id);
        if (rvCalleTecLeaderboard == null) {
            // Example: if the list is absent, the message ends with the full name of
            // rv_calle_tec_leaderboard in package:type/entry form.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout for this cast to succeed.
        return new LayoutCalleTecLeaderboardBinding((ConstraintLayout) rootView, rvCalleTecLeaderboard);
    }
}
