package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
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

/**
 * Holds the views of the account screen layout as final fields, so callers read them directly
 * instead of looking each one up by id. Every field is set once, in the constructor.
 */
public final class MyAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyAccountCtaItemView ctaPrimary;

    @NonNull
    public final MyAccountCtaItemView ctaSecondary;

    @NonNull
    public final MyAccountStatItemView statFirst;

    @NonNull
    public final MyAccountStatItemView statSecond;

    @NonNull
    public final AppCompatImageButton appCompatImageButton;

    @NonNull
    public final AlohaTextView tvTitle;

    @NonNull
    public final AlohaTextView tvCta;

    @NonNull
    public final AlohaTextView tvSubtitle;

    @NonNull
    public final AlohaIconView iconView;

    @NonNull
    public final AlohaTextView tvHeader;

    @NonNull
    public final AlohaButton actionButton;

    @NonNull
    public final AlohaCircleImageView avatarImage;

    @NonNull
    public final AlohaTextView nameVal;

    @NonNull
    public final AlohaTextView emailVal;

    /**
     * Arguments follow layout order, not field order. ctaSecondary comes last here although its
     * field is declared second, so positional callers must follow this list.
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
        this.nameVal = nameVal;
        this.emailVal = emailVal;
        this.ctaSecondary = ctaSecondary;
    }

    /**
     * Returns the outer ConstraintLayout, which is the view a host attaches or sets as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
