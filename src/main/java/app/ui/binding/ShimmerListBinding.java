package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Field holder exposing the back button, the RecyclerView and an AlohaShimmer of its layout.
 */
public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backBtn;

    @NonNull
    public final RecyclerView eventDetailsRV;

    @NonNull
    public final AlohaShimmer shimmer;

    public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton backBtn, @NonNull AlohaTextView headerText, @NonNull Toolbar toolbar, @NonNull RecyclerView eventDetailsRV, @NonNull AlohaShimmer shimmer, @NonNull AlohaDivider headerDivider) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.eventDetailsRV = eventDetailsRV;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
