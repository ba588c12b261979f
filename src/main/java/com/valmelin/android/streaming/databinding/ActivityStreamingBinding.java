/*
 * Holds typed references to the views of the streaming screen's layout and to the bindings of its
 * included layouts. inflate loads R.layout.activity_streaming and hands the root to bind. bind
 * looks up each id under the root and builds the nested bindings from the included roots. It then
 * returns one instance holding every reference, or throws naming the first id it could not find.
 * Callers take the whole screen from getRoot and its parts from the public final fields, which are
 * fixed at construction.
 */
package com.valmelin.android.streaming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding3.NoInternetBinding;
import app.ui.binding3.PremiumCardBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.valmelin.android.R;
import com.valmelin.android.agora.ui.view.VideoGridContainer;
import com.valmelin.android.common.alert.AlohaCustomAlert;
import com.valmelin.android.common.alert.AlohaTwoButtonAlert;
import com.valmelin.android.messaging.view.GoPlayPremiumVG;
import com.valmelin.android.messaging.view.GoPlayStandardVG;
import com.valmelin.android.messaging.widgets.FreeLikesWidget;
import com.valmelin.android.messaging.widgets.TipMeterWidget;

/**
 * Binding for the streaming screen: the video grid, the chat and co-host fragments, the controls,
 * the gift animations, the widgets and the alerts, with the included layouts bound as well.
 */
public final class ActivityStreamingBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final VideoGridContainer videoGrid;
    public final FragmentContainerView liveStreamChatFragmentContainerView;
    /**
     * Included sub-layouts are held as their own bindings, so their children are reached through
     * them, as in streamCountView.liveLogo, rather than through this class.
     */
    public final LayoutStreamViewCountBinding streamCountView;
    public final LayoutActionBtnViewBinding streamActionBtnsView;
    public final LayoutTimerBinding layoutTimer;
    /**
     * bind builds this by hand from the four children found under the included layout_super_vg
     * view, rather than through a bind method of PremiumCardBinding.
     */
    public final PremiumCardBinding layoutSuperVg;
    public final NoInternetBinding noInternetTooltipView;
    public final AlohaButton startStreamingBtn;
    public final AppCompatButton stopStream;
    public final AppCompatImageButton inviteLanriTor;
    public final View cleanModeIndicator;
    public final RecyclerView inviteAlertsRv;
    public final AlohaCustomAlert streamingActivityAlert;
    public final AlohaTwoButtonAlert twoButtonAlert;
    public final FreeLikesWidget freeLikesWidget;
    public final TipMeterWidget tipMeterWidget;

    /**
     * Stores the references as given and checks none of them; the null checks happen in bind
     * before this is called.
     */
    public ActivityStreamingBinding(ConstraintLayout rootView, VideoGridContainer videoGrid,
        FragmentContainerView liveStreamChatFragmentContainerView,
        LayoutStreamViewCountBinding streamCountView, LayoutActionBtnViewBinding streamActionBtnsView,
        LayoutTimerBinding layoutTimer, PremiumCardBinding layoutSuperVg,
        NoInternetBinding noInternetTooltipView, AlohaButton startStreamingBtn,
        AppCompatButton stopStream, AppCompatImageButton inviteLanriTor, View cleanModeIndicator,
        RecyclerView inviteAlertsRv, AlohaCustomAlert streamingActivityAlert,
        AlohaTwoButtonAlert twoButtonAlert, FreeLikesWidget freeLikesWidget,
        TipMeterWidget tipMeterWidget) {
        this.rootView = rootView;
        this.videoGrid = videoGrid;
        this.liveStreamChatFragmentContainerView = liveStreamChatFragmentContainerView;
        this.streamCountView = streamCountView;
        this.streamActionBtnsView = streamActionBtnsView;
        this.layoutTimer = layoutTimer;
        this.layoutSuperVg = layoutSuperVg;
        this.noInternetTooltipView = noInternetTooltipView;
        this.startStreamingBtn = startStreamingBtn;
        this.stopStream = stopStream;
        this.inviteLanriTor = inviteLanriTor;
        this.cleanModeIndicator = cleanModeIndicator;
        this.inviteAlertsRv = inviteAlertsRv;
        this.streamingActivityAlert = streamingActivityAlert;
        this.twoButtonAlert = twoButtonAlert;
        this.freeLikesWidget = freeLikesWidget;
        this.tipMeterWidget = tipMeterWidget;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    @NonNull
    public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root; with true it
        // would return parent. parent still supplies layout params here, and the root is added by
        // hand below only when asked.
        View root = inflater.inflate(R.layout.activity_streaming, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStreamingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // A failed lookup breaks out of this labeled block to the error path below, with id still
        // set to the failing view. When every check passes, the method returns from inside the
        // block, so the code after it runs only on failure. Lookups follow the order written here,
        // so only the first missing id is reported.
        missingId: {
            id = R.id.video_grid;
            VideoGridContainer videoGrid = rootView.findViewById(id);
            if (videoGrid == null) {
                break missingId;
            }
            id = R.id.live_stream_chat_fragment_container_view;
            FragmentContainerView chatContainer = rootView.findViewById(id);
            if (chatContainer == null) {
                break missingId;
            }
            id = R.id.stream_count_view;
            View streamCountView = rootView.findViewById(id);
            if (streamCountView == null) {
                break missingId;
            }
            // The included root is bound at once; LayoutStreamViewCountBinding.bind throws its own
            // error if the sub-layout lacks the live label or the viewer count.
            LayoutStreamViewCountBinding streamCountViewBinding = LayoutStreamViewCountBinding.bind(streamCountView);
            id = R.id.stream_action_btns_view;
            View streamActionBtnsView = rootView.findViewById(id);
            if (streamActionBtnsView == null) {
                break missingId;
            }
            LayoutActionBtnViewBinding streamActionBtnsViewBinding = LayoutActionBtnViewBinding.bind(streamActionBtnsView);
            id = R.id.layout_timer;
            View layoutTimer = rootView.findViewById(id);
            if (layoutTimer == null) {
                break missingId;
            }
            LayoutTimerBinding layoutTimerBinding = LayoutTimerBinding.bind(layoutTimer);
            id = R.id.layout_super_vg;
            View layoutSuperVg = rootView.findViewById(id);
            if (layoutSuperVg == null) {
                break missingId;
            }
            // These four ids are looked up under layoutSuperVg, not rootView, so they only need to
            // exist inside the included card.
            id = R.id.premium_vg;
            GoPlayPremiumVG premiumVg = layoutSuperVg.findViewById(id);
            if (premiumVg == null) {
                break missingId;
            }
            id = R.id.standard_vg_container;
            ConstraintLayout standardVgContainer = layoutSuperVg.findViewById(id);
            if (standardVgContainer == null) {
                break missingId;
            }
            id = R.id.standard_vg_slot_2;
            GoPlayStandardVG standardVgSlot2 = layoutSuperVg.findViewById(id);
            if (standardVgSlot2 == null) {
                break missingId;
            }
            id = R.id.standard_vg_slot_1;
            GoPlayStandardVG standardVgSlot1 = layoutSuperVg.findViewById(id);
            if (standardVgSlot1 == null) {
                break missingId;
            }
            // The cast requires the card's root to be a ConstraintLayout; a different root type
            // throws ClassCastException rather than the missing-view error.
            PremiumCardBinding layoutSuperVgBinding = new PremiumCardBinding(
                (ConstraintLayout) layoutSuperVg, premiumVg, standardVgContainer, standardVgSlot2, standardVgSlot1);
            id = R.id.no_internet_tooltip_view;
            View noInternetTooltipView = rootView.findViewById(id);
            if (noInternetTooltipView == null) {
                break missingId;
            }
            NoInternetBinding noInternetTooltipViewBinding = NoInternetBinding.bind(noInternetTooltipView);
            id = R.id.start_streaming_btn;
            AlohaButton startStreamingBtn = rootView.findViewById(id);
            if (startStreamingBtn == null) {
                break missingId;
            }
            id = R.id.stop_stream;
            AppCompatButton stopStream = rootView.findViewById(id);
            if (stopStream == null) {
                break missingId;
            }
            id = R.id.invite_lanri_tor;
            AppCompatImageButton inviteLanriTor = rootView.findViewById(id);
            if (inviteLanriTor == null) {
                break missingId;
            }
            id = R.id.clean_mode_indicator;
            View cleanModeIndicator = rootView.findViewById(id);
            if (cleanModeIndicator == null) {
                break missingId;
            }
            id = R.id.invite_alerts_rv;
            RecyclerView inviteAlertsRv = rootView.findViewById(id);
            if (inviteAlertsRv == null) {
                break missingId;
            }
            id = R.id.streaming_activity_alert;
            AlohaCustomAlert streamingActivityAlert = rootView.findViewById(id);
            if (streamingActivityAlert == null) {
                break missingId;
            }
            id = R.id.two_button_alert;
            AlohaTwoButtonAlert twoButtonAlert = rootView.findViewById(id);
            if (twoButtonAlert == null) {
                break missingId;
            }
            id = R.id.free_likes_widget;
            FreeLikesWidget freeLikesWidget = rootView.findViewById(id);
            if (freeLikesWidget == null) {
                break missingId;
            }
            id = R.id.tip_meter_widget;
            TipMeterWidget tipMeterWidget = rootView.findViewById(id);
            if (tipMeterWidget == null) {
                break missingId;
            }
            return new ActivityStreamingBinding((ConstraintLayout) rootView, videoGrid, chatContainer,
                streamCountViewBinding, streamActionBtnsViewBinding, layoutTimerBinding,
                layoutSuperVgBinding, noInternetTooltipViewBinding, startStreamingBtn, stopStream,
                inviteLanriTor, cleanModeIndicator, inviteAlertsRv, streamingActivityAlert,
                twoButtonAlert, freeLikesWidget, tipMeterWidget);
        }
        // getResourceName turns the int id into its full package:type/entry name, for example one
        // ending in id/stop_stream, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
