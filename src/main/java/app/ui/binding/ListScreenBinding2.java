/*
 * Holds the views of a list screen under a ConstraintLayout root: a RecyclerView, a back button,
 * an icon and a title text. No inflate or bind is defined here, so the creator must supply views
 * it has already found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AlohaIconView iconView;

    @NonNull
    public final AlohaTextView titleText;

    /**
     * The toolbar container is accepted but not stored; only the list, back button, icon and title
     * become fields.
     */
    public ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbarContainer, @NonNull AppCompatImageButton backButton, @NonNull AlohaIconView iconView, @NonNull AlohaTextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
