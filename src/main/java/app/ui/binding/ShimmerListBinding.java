/*
 * Binds the home_post_event_detail_fragment layout. The one-argument inflate uses no parent and no
 * attachment, and both forms end in bind. bind finds six children (close button, header text,
 * toolbar, content list, shimmer and divider) and throws naming the first one missing. Only the
 * close button, the content list and the shimmer are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton myAccountCloseBtn;

    @NonNull
    public final RecyclerView rvGroupieContent;

    @NonNull
    public final AlohaShimmer shimmerLayout;

    /**
     * backBtn is stored as myAccountCloseBtn, eventDetailsRV as rvGroupieContent and shimmer as
     * shimmerLayout. headerText, toolbar and headerDivider are accepted but not stored.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton backBtn, @NonNull AlohaTextView headerText, @NonNull Toolbar toolbar, @NonNull RecyclerView eventDetailsRV, @NonNull AlohaShimmer shimmer, @NonNull AlohaDivider headerDivider) {
        this.rootView = rootView;
        this.myAccountCloseBtn = backBtn;
        this.rvGroupieContent = eventDetailsRV;
        this.shimmerLayout = shimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.home_post_event_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // R.id constants are shared across layouts, so my_account_close_btn and my_account_toolbar
        // here are the same ids MyAccountBinding looks up, yet each layout still needs its own
        // view carrying them. For example, if only toolbar_divider is missing, five lookups
        // succeed and the sixth breaks with id set to R.id.toolbar_divider.
        missingId: {
            id = R.id.my_account_close_btn;
            AppCompatImageButton myAccountCloseBtn = rootView.findViewById(id);
            if (myAccountCloseBtn == null) {
                break missingId;
            }
            id = R.id.my_account_title;
            AlohaTextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.my_account_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.rv_groupie_content;
            RecyclerView rvGroupieContent = rootView.findViewById(id);
            if (rvGroupieContent == null) {
                break missingId;
            }
            id = R.id.shimmer_layout;
            AlohaShimmer shimmerLayout = rootView.findViewById(id);
            if (shimmerLayout == null) {
                break missingId;
            }
            id = R.id.toolbar_divider;
            AlohaDivider headerDivider = rootView.findViewById(id);
            if (headerDivider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ShimmerListBinding((ConstraintLayout) rootView, myAccountCloseBtn, headerText, toolbar, rvGroupieContent, shimmerLayout, headerDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
