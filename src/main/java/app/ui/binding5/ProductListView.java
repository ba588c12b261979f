package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the shout box include (in_shout_box): the sender's name and message over an image.
 */
public final class ProductListView implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView imgShoutBox;
    public final ConstraintLayout layShoutBox;
    public final TextView tvShoutMessage;
    public final TextView tvShoutName;

    /**
     * The root FrameLayout is passed twice, as the root and as the box's frame.
     */
    public ProductListView(FrameLayout rootView, AppCompatImageView imgShoutBox, ConstraintLayout layShoutBox, FrameLayout frameLayout, TextView tvShoutMessage, TextView tvShoutName) {
        this.root = rootView;
        this.imgShoutBox = imgShoutBox;
        this.layShoutBox = layShoutBox;
        this.tvShoutMessage = tvShoutMessage;
        this.tvShoutName = tvShoutName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
