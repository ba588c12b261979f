/*
 * Binds a ConstraintLayout root that contains a RecyclerView with id recycler_view. bind looks up
 * that one child and either wraps it with the root or throws naming the id. There is no inflate,
 * so callers bind a view they already have.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView eventItemRv) {
        this.rootView = rootView;
        this.recyclerView = eventItemRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView eventItemRv = rootView.findViewById(id);
            if (eventItemRv == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new RecyclerBinding((ConstraintLayout) rootView, eventItemRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
