/*
 * Holds four views of a list screen with a header: the ConstraintLayout root, the RecyclerView
 * rlv, a back button and a title text. There is no inflate or bind here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rlv;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AlohaTextView titleText;

    /**
     * The constructor takes fifteen views, including header, subtitle, points, performer and
     * empty-state texts and a toolbar, but keeps only four. The rest cannot be reached through
     * this binding.
     */
    public ListWithHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView header, @NonNull AlohaTextView subTitle, @NonNull AlohaTextView pointTitle, @NonNull AlohaTextView selectPerformerTitle, @NonNull RecyclerView rlv, @NonNull Toolbar toolbarContainer, @NonNull AppCompatImageButton backButton, @NonNull AlohaTextView titleText, @NonNull AlohaTextView pointsValue, @NonNull AlohaTextView performer, @NonNull AlohaTextView selectPerformer, @NonNull AlohaTextView emptyText, @NonNull AlohaTextView subTitle2, @NonNull AlohaTextView emptyText2) {
        this.rootView = rootView;
        this.rlv = rlv;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
