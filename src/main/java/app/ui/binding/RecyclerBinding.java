package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Field holder whose only view field besides the root is the event item RecyclerView.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView eventItemRv;

    public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView eventItemRv) {
        this.rootView = rootView;
        this.eventItemRv = eventItemRv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
