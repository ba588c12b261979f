/*
 * Binds the account screen from the home_my_account_fragment layout. Both inflate overloads end in
 * bind, which looks up sixteen child views by id, throws naming the first missing one, and
 * otherwise stores every one except the toolbar. Field names differ from the layout ids, so the
 * comments on the fields give the id behind each one.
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
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.circleimageview.AlohaCircleImageView;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.common.views.MyAccountCtaItemView;
import com.valmelin.android.common.views.MyAccountStatItemView;
import com.valmelin.android.R;

public final class MyAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * View with id payout_item.
     */
    @NonNull
    public final MyAccountCtaItemView ctaPrimary;

    /**
     * View with id event_report_item; it is the last view bind looks up.
     */
    @NonNull
    public final MyAccountCtaItemView ctaSecondary;

    /**
     * View with id follow_item.
     */
    @NonNull
    public final MyAccountStatItemView statFirst;

    /**
     * View with id like_item.
     */
    @NonNull
    public final MyAccountStatItemView statSecond;

    /**
     * Close button, id my_account_close_btn.
     */
    @NonNull
    public final AppCompatImageButton appCompatImageButton;

    /**
     * Label with id my_account_about_label; the about text itself is tvDescription.
     */
    @NonNull
    public final AlohaTextView tvTitle;

    /**
     * Text with id my_account_edit, shown next to iconView (my_account_edit_icon).
     */
    @NonNull
    public final AlohaTextView tvCta;

    /**
     * Text with id my_account_username.
     */
    @NonNull
    public final AlohaTextView tvSubtitle;

    /**
     * Icon with id my_account_edit_icon.
     */
    @NonNull
    public final AlohaIconView iconView;

    /**
     * Text with id my_account_version.
     */
    @NonNull
    public final AlohaTextView tvHeader;

    /**
     * Button with id my_account_logout_button.
     */
    @NonNull
    public final AlohaButton actionButton;

    @NonNull
    public final AlohaCircleImageView avatarImage;

    /**
     * Text with id my_account_about.
     */
    @NonNull
    public final AlohaTextView tvDescription;

    @NonNull
    public final AlohaTextView nameVal;

    @NonNull
    public final AlohaTextView emailVal;

    /**
     * The parameter order follows bind's lookup order, not the order the fields are declared in.
     * Many parameters share the AlohaTextView type, so swapping two of them in either place still
     * compiles and silently binds the wrong view. The toolbar is accepted but not stored.
     */
    public MyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull MyAccountCtaItemView ctaPrimary, @NonNull MyAccountStatItemView statFirst, @NonNull MyAccountStatItemView statSecond, @NonNull AlohaTextView tvTitle, @NonNull AlohaTextView tvCta, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AlohaIconView iconView, @NonNull AlohaTextView tvHeader, @NonNull AlohaButton actionButton, @NonNull AlohaTextView tvSubtitle, @NonNull AlohaCircleImageView avatarImage, @NonNull AlohaTextView tvDescription, @NonNull Toolbar toolbar, @NonNull AlohaTextView nameVal, @NonNull AlohaTextView emailVal, @NonNull MyAccountCtaItemView ctaSecondary) {
        this.rootView = rootView;
        this.ctaPrimary = ctaPrimary;
        this.statFirst = statFirst;
        this.statSecond = statSecond;
        this.tvTitle = tvTitle;
        this.tvCta = tvCta;
        this.appCompatImageButton = appCompatImageButton;
        this.iconView = iconView;
        this.tvHeader = tvHeader;
        this.actionButton = actionButton;
        this.tvSubtitle = tvSubtitle;
        this.avatarImage = avatarImage;
        this.tvDescription = tvDescription;
        this.nameVal = nameVal;
        this.emailVal = emailVal;
        this.ctaSecondary = ctaSecondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the root's layout_ attributes do not become
     * LayoutParams.
     */
    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind receives the inflated root rather than the parent. If
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.home_my_account_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The lookups run in the order below and stop at the first failure. For example, a layout
        // that lacks only my_account_version passes seven checks and breaks at the eighth, with id
        // at R.id.my_account_version, so the message names that view.
        missingId: {
            id = R.id.payout_item;
            MyAccountCtaItemView ctaPrimary = rootView.findViewById(id);
            if (ctaPrimary == null) {
                break missingId;
            }
            id = R.id.follow_item;
            MyAccountStatItemView statFirst = rootView.findViewById(id);
            if (statFirst == null) {
                break missingId;
            }
            id = R.id.like_item;
            MyAccountStatItemView statSecond = rootView.findViewById(id);
            if (statSecond == null) {
                break missingId;
            }
            id = R.id.my_account_about_label;
            AlohaTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.my_account_edit;
            AlohaTextView tvCta = rootView.findViewById(id);
            if (tvCta == null) {
                break missingId;
            }
            id = R.id.my_account_close_btn;
            AppCompatImageButton appCompatImageButton = rootView.findViewById(id);
            if (appCompatImageButton == null) {
                break missingId;
            }
            id = R.id.my_account_edit_icon;
            AlohaIconView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.my_account_version;
            AlohaTextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }
            id = R.id.my_account_logout_button;
            AlohaButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.my_account_username;
            AlohaTextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            AlohaCircleImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.my_account_about;
            AlohaTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.my_account_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.my_account_name;
            AlohaTextView nameVal = rootView.findViewById(id);
            if (nameVal == null) {
                break missingId;
            }
            id = R.id.my_account_email;
            AlohaTextView emailVal = rootView.findViewById(id);
            if (emailVal == null) {
                break missingId;
            }
            id = R.id.event_report_item;
            MyAccountCtaItemView ctaSecondary = rootView.findViewById(id);
            if (ctaSecondary == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all sixteen lookups succeed.
            return new MyAccountBinding((ConstraintLayout) rootView, ctaPrimary, statFirst, statSecond, tvTitle, tvCta, appCompatImageButton, iconView, tvHeader, actionButton, tvSubtitle, avatarImage, tvDescription, toolbar, nameVal, emailVal, ctaSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
