/*
 * Collects the views of a live-stream screen into one object: the video grid, a RecyclerView list,
 * widgets, alerts, an overlay and a fragment container. It also holds nested bindings for included
 * sections such as the no-internet, error, image, badge and premium card layouts. Everything
 * arrives already resolved, so this class does no lookups, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.agora.ui.view.VideoGridContainer;
import com.valmelin.android.common.alert.AlohaCustomAlert;
import com.valmelin.android.common.alert.AlohaTwoButtonAlert;
import com.valmelin.android.messaging.widgets.FreeLikesWidget;
import com.valmelin.android.messaging.widgets.TipMeterWidget;

public final class LiveStreamBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaButton actionButton;
    public final AppCompatImageView avatar;
    /**
     * Nested sections are held as binding objects rather than as bare views, so their own fields
     * are reached through them, for example errorBinding.titleText.
     */
    public final BadgeBinding standardBinding;
    public final FragmentContainerView fragmentContainer;
    public final ImageBinding imageBinding;
    public final ErrorBinding errorBinding;
    public final AlohaCustomAlert customAlert;
    public final AlohaTwoButtonAlert twoButtonAlert;
    public final View overlay;
    public final VideoGridContainer videoGrid;
    public final FreeLikesWidget freeLikesWidget;
    public final TipMeterWidget tipMeter;
    public final RecyclerView list;
    public final NoInternetBinding noInternetBinding;
    public final AlohaIconView icon;
    public final PremiumCardBinding premiumBinding;
    public final AlohaTextView titleText;

    /**
     * The nineteen arguments are matched by position. The two FragmentContainerView parameters sit
     * next to each other, so swapping them still compiles, and fragmentContainer takes the first
     * of the pair. overlay is a plain View, so any view type is accepted there.
     */
    public LiveStreamBinding(ConstraintLayout rootView, AlohaTextView titleText, RecyclerView list, AlohaIconView icon, PremiumCardBinding premiumBinding, BadgeBinding standardBinding, FragmentContainerView fragmentContainer, FragmentContainerView fragmentStandby, NoInternetBinding noInternetBinding, AlohaButton actionButton, AppCompatImageView avatar, ImageBinding imageBinding, ErrorBinding errorBinding, AlohaCustomAlert customAlert, AlohaTwoButtonAlert twoButtonAlert, View overlay, VideoGridContainer videoGrid, FreeLikesWidget freeLikesWidget, TipMeterWidget tipMeter) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.list = list;
        this.icon = icon;
        this.premiumBinding = premiumBinding;
        this.standardBinding = standardBinding;
        this.fragmentContainer = fragmentContainer;
        this.noInternetBinding = noInternetBinding;
        this.actionButton = actionButton;
        this.avatar = avatar;
        this.imageBinding = imageBinding;
        this.errorBinding = errorBinding;
        this.customAlert = customAlert;
        this.twoButtonAlert = twoButtonAlert;
        this.overlay = overlay;
        this.videoGrid = videoGrid;
        this.freeLikesWidget = freeLikesWidget;
        this.tipMeter = tipMeter;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
