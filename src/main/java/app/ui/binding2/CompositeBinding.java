package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups three nested bindings under one root. Each child binding keeps its own root view, reached
 * through getRoot on that field.
 */
public final class CompositeBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final IllustrationCardBinding card;

    public final FormBinding form;

    public final ScrollBinding scrollView;

    public CompositeBinding(ConstraintLayout rootView, IllustrationCardBinding cardIn,
            FormBinding formIn, ScrollBinding scrollIn) {
        this.root = rootView;
        this.card = cardIn;
        this.form = formIn;
        this.scrollView = scrollIn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
