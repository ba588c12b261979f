/*
 * View binding for a tooltip laid out in a ConstraintLayout. bind looks up five required child
 * views by id, throws a NullPointerException naming the first one that is missing, and otherwise
 * wraps the root. Only the root and the close button are kept as fields. There is no inflate, so
 * the caller must pass a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton tooltipCloseBtn;

    /**
     * The constructor accepts every view that bind found but stores only rootView and closeBtn, so
     * the two layouts and the two text views cannot be reached through this binding.
     */
    public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ConstraintLayout helperLayout, @NonNull AppCompatImageButton closeBtn, @NonNull AlohaTextView titleText, @NonNull AlohaTextView subTitleText) {
        this.rootView = rootView;
        this.tooltipCloseBtn = closeBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each break leaves id set to the view that failed, and the lookups stop at the first
        // failure, so only one missing id is reported. For example, if tooltip_close_btn is
        // absent, the third break fires with id equal to R.id.tooltip_close_btn.
        missingId: {
            id = R.id.tooltip_layout;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            id = R.id.tooltip_helper_layout;
            ConstraintLayout helperLayout = rootView.findViewById(id);
            if (helperLayout == null) {
                break missingId;
            }
            id = R.id.tooltip_close_btn;
            AppCompatImageButton tooltipCloseBtn = rootView.findViewById(id);
            if (tooltipCloseBtn == null) {
                break missingId;
            }
            id = R.id.tooltip_title_text;
            AlohaTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tooltip_sub_title_text;
            AlohaTextView subTitleText = rootView.findViewById(id);
            if (subTitleText == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; any other root type
            // throws ClassCastException even when all five children are found.
            return new ButtonBinding((ConstraintLayout) rootView, layout, helperLayout, tooltipCloseBtn, titleText, subTitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
