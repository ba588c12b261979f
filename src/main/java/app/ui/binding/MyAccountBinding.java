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
import com.valmelin.android.R;
import com.valmelin.android.common.views.MyAccountStatItemView;

/**
 * Holds the views of the account screen layout as final fields, so callers read them directly
 * instead of looking each one up by id. Every field is set once, in the constructor.
 */
public final class MyAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MyAccountCtaItemView eventReportItem;

    @NonNull
    public final MyAccountCtaItemView payoutItem;

    @NonNull
    public final MyAccountStatItemView followItem;

    @NonNull
    public final MyAccountStatItemView likeItem;

    @NonNull
    public final AppCompatImageButton myAccountCloseBtn;

    @NonNull
    public final AlohaTextView myAccountAbout;

    @NonNull
    public final AlohaTextView myAccountAboutLabel;

    @NonNull
    public final AlohaTextView myAccountName;

    @NonNull
    public final AlohaIconView myAccountEdit;

    @NonNull
    public final AlohaTextView myAccountEmail;

    @NonNull
    public final AlohaButton myAccountLogoutButton;

    @NonNull
    public final AlohaCircleImageView avatarImage;

    @NonNull
    public final AlohaTextView myAccountUsername;

    @NonNull
    public final AlohaTextView myAccountVersion;

    /**
     * Arguments follow layout order, not field order. payoutItem comes last here although its
     * field is declared second, so positional callers must follow this list.
     */
    public MyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull MyAccountCtaItemView eventReportItem, @NonNull MyAccountStatItemView followItem, @NonNull MyAccountStatItemView likeItem, @NonNull AlohaTextView myAccountAbout, @NonNull AlohaTextView myAccountAboutLabel, @NonNull AppCompatImageButton myAccountCloseBtn, @NonNull AlohaIconView myAccountEdit, @NonNull AlohaTextView myAccountEmail, @NonNull AlohaButton myAccountLogoutButton, @NonNull AlohaTextView myAccountName, @NonNull AlohaCircleImageView avatarImage, @NonNull AlohaTextView myAccountTitle, @NonNull Toolbar toolbar, @NonNull AlohaTextView myAccountUsername, @NonNull AlohaTextView myAccountVersion, @NonNull MyAccountCtaItemView payoutItem) {
        this.rootView = rootView;
        this.eventReportItem = eventReportItem;
        this.followItem = followItem;
        this.likeItem = likeItem;
        this.myAccountAbout = myAccountAbout;
        this.myAccountAboutLabel = myAccountAboutLabel;
        this.myAccountCloseBtn = myAccountCloseBtn;
        this.myAccountEdit = myAccountEdit;
        this.myAccountEmail = myAccountEmail;
        this.myAccountLogoutButton = myAccountLogoutButton;
        this.myAccountName = myAccountName;
        this.avatarImage = avatarImage;
        this.myAccountUsername = myAccountUsername;
        this.myAccountVersion = myAccountVersion;
        this.payoutItem = payoutItem;
    }

    /**
     * Returns the outer ConstraintLayout, which is the view a host attaches or sets as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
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
        missingId: {
            id = R.id.event_report_item;
            MyAccountCtaItemView eventReportItem = rootView.findViewById(id);
            if (eventReportItem == null) {
                break missingId;
            }
            id = R.id.follow_item;
            MyAccountStatItemView followItem = rootView.findViewById(id);
            if (followItem == null) {
                break missingId;
            }
            id = R.id.like_item;
            MyAccountStatItemView likeItem = rootView.findViewById(id);
            if (likeItem == null) {
                break missingId;
            }
            id = R.id.my_account_about;
            AlohaTextView myAccountAbout = rootView.findViewById(id);
            if (myAccountAbout == null) {
                break missingId;
            }
            id = R.id.my_account_about_label;
            AlohaTextView myAccountAboutLabel = rootView.findViewById(id);
            if (myAccountAboutLabel == null) {
                break missingId;
            }
            id = R.id.my_account_close_btn;
            AppCompatImageButton myAccountCloseBtn = rootView.findViewById(id);
            if (myAccountCloseBtn == null) {
                break missingId;
            }
            id = R.id.my_account_edit;
            AlohaIconView myAccountEdit = rootView.findViewById(id);
            if (myAccountEdit == null) {
                break missingId;
            }
            id = R.id.my_account_email;
            AlohaTextView myAccountEmail = rootView.findViewById(id);
            if (myAccountEmail == null) {
                break missingId;
            }
            id = R.id.my_account_logout_button;
            AlohaButton myAccountLogoutButton = rootView.findViewById(id);
            if (myAccountLogoutButton == null) {
                break missingId;
            }
            id = R.id.my_account_name;
            AlohaTextView myAccountName = rootView.findViewById(id);
            if (myAccountName == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            AlohaCircleImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.my_account_title;
            AlohaTextView myAccountTitle = rootView.findViewById(id);
            if (myAccountTitle == null) {
                break missingId;
            }
            id = R.id.my_account_toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.my_account_username;
            AlohaTextView myAccountUsername = rootView.findViewById(id);
            if (myAccountUsername == null) {
                break missingId;
            }
            id = R.id.my_account_version;
            AlohaTextView myAccountVersion = rootView.findViewById(id);
            if (myAccountVersion == null) {
                break missingId;
            }
            id = R.id.payout_item;
            MyAccountCtaItemView payoutItem = rootView.findViewById(id);
            if (payoutItem == null) {
                break missingId;
            }

            return new MyAccountBinding((ConstraintLayout) rootView, eventReportItem, followItem, likeItem, myAccountAbout, myAccountAboutLabel, myAccountCloseBtn, myAccountEdit, myAccountEmail, myAccountLogoutButton, myAccountName, avatarImage, myAccountTitle, toolbar, myAccountUsername, myAccountVersion, payoutItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
