/*
 * Binding for the registration success layout, whose root is a ScrollView. bind checks sixteen
 * child views in one loop and casts each into its constructor slot. The binding exposes the root,
 * the home button, two ConstraintLayout sections and the description text. CompositeBinding
 * creates it for its layout_success include.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ScrollBinding implements ViewBinding {
    public final ScrollView root;

    public final AlohaButton btnGoToHome;

    public final ConstraintLayout layoutHowToStream;

    public final ConstraintLayout layoutFaq;

    public final AlohaTextView tvDescription;

    /**
     * Seventeen positional parameters. bind fills the slots after rootView from views[0] to
     * views[15], so ids[k] feeds parameter k+2. Example: ids[7], layout_how_to_stream, becomes
     * htmlBox and is stored as layoutHowToStream; ids[14], tv_description, becomes desc and is
     * stored as tvDescription.
     */
    public ScrollBinding(ScrollView rootView, AlohaButton cta,
            ImageView icon1, ImageView icon2,
            AlohaTextView titleSmall, AlohaTextView labelSmall,
            AlohaIllustrationView image, AppCompatImageView iconImg,
            ConstraintLayout htmlBox, ConstraintLayout mdBox,
            ImageView back, ImageView prev,
            AlohaTextView titleLarge, AlohaTextView labelLarge,
            AlohaTextView captionSmall, AlohaTextView desc,
            AlohaTextView captionLarge) {
        this.root = rootView;
        this.btnGoToHome = cta;
        this.layoutHowToStream = htmlBox;
        this.layoutFaq = mdBox;
        this.tvDescription = desc;
    }

    /**
     * Binds layout_register_success. The views are looked up in constructor order and the first
     * missing one is named in the exception.
     */
    public static ScrollBinding bind(View view) {
        // Each position must match the cast at the same index below. For example, moving
        // layout_faq away from index 8 would cast a different view to ConstraintLayout and could
        // throw ClassCastException.
        int[] ids = {
                R.id.btn_go_to_home, R.id.iv_faq_chevron, R.id.iv_how_to_stream_chevron,
                R.id.tv_faq_title, R.id.tv_faq_label, R.id.iv_success_illustration,
                R.id.iv_faq_icon, R.id.layout_how_to_stream, R.id.layout_faq,
                R.id.iv_how_to_stream_icon, R.id.iv_success_badge, R.id.tv_title,
                R.id.tv_how_to_stream_title, R.id.tv_how_to_stream_label, R.id.tv_description,
                R.id.tv_success_caption
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            // The loop stops at the first missing ID, so later entries are not searched. On
            // success every slot is non-null.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root must be a ScrollView or this cast throws ClassCastException.
        return new ScrollBinding((ScrollView) view, (AlohaButton) views[0], (ImageView) views[1],
                (ImageView) views[2], (AlohaTextView) views[3], (AlohaTextView) views[4],
                (AlohaIllustrationView) views[5], (AppCompatImageView) views[6],
                (ConstraintLayout) views[7], (ConstraintLayout) views[8], (ImageView) views[9],
                (ImageView) views[10], (AlohaTextView) views[11], (AlohaTextView) views[12],
                (AlohaTextView) views[13], (AlohaTextView) views[14], (AlohaTextView) views[15]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
