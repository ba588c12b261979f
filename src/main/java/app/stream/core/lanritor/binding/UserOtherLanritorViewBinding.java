/*
 * Ties one co-host tile's view tree to typed fields. bind looks up each required child under a
 * given root, wraps the loading view in its own LoaderBinding, and hands everything to the
 * constructor, which only stores it. The first child found missing ends the lookup with a
 * NullPointerException naming that ID, so a binding object is built only when every view is
 * present.
 */
package app.stream.core.lanritor.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.LoaderBinding;

import com.ixvara.circleinitialsview.CircleInitialsView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for one co-host tile: the remote video container, the name and initials, the two mute
 * badges, the loading view and the kick button.
 */
public final class UserOtherLanritorViewBinding implements ViewBinding {
    /**
     * The tile's root, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
     * root of any other type fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final FrameLayout agoraSurfaceViewContainer;
    public final CircleInitialsView lanritorCircleInitials;
    public final AlohaTextView lanritorName;
    public final AppCompatImageView lanritorIsVideoDisabled;
    public final AppCompatImageView lanritorIsMicrophoneDisabled;
    /**
     * Holds a binding rather than a view: bind builds it from the view found under
     * lanritor_loading_view.
     */
    public final LoaderBinding lanritorLoadingView;
    public final AppCompatImageButton lanritorKickButton;

    public UserOtherLanritorViewBinding(ConstraintLayout rootView, FrameLayout agoraSurfaceViewContainer,
        CircleInitialsView lanritorCircleInitials, AlohaTextView lanritorName,
        AppCompatImageView lanritorIsVideoDisabled, AppCompatImageView lanritorIsMicrophoneDisabled,
        LoaderBinding lanritorLoadingView, AppCompatImageButton lanritorKickButton) {
        this.rootView = rootView;
        this.agoraSurfaceViewContainer = agoraSurfaceViewContainer;
        this.lanritorCircleInitials = lanritorCircleInitials;
        this.lanritorName = lanritorName;
        this.lanritorIsVideoDisabled = lanritorIsVideoDisabled;
        this.lanritorIsMicrophoneDisabled = lanritorIsMicrophoneDisabled;
        this.lanritorLoadingView = lanritorLoadingView;
        this.lanritorKickButton = lanritorKickButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks children up under rootView in a fixed order: container, initials, name, video badge,
     * microphone badge, loader, kick button. findViewById searches the root and all its
     * descendants, so nested children are found as well.
     */
    @NonNull
    public static UserOtherLanritorViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Any null result breaks out of this block to the error code after it and skips the
        // constructor; only the path that finds all seven views reaches the return inside.
        missingId: {
            id = R.id.agora_surface_view_container;
            FrameLayout agoraSurfaceViewContainer = rootView.findViewById(id);
            if (agoraSurfaceViewContainer == null) {
                break missingId;
            }
            id = R.id.lanritor_circle_initials;
            CircleInitialsView lanritorCircleInitials = rootView.findViewById(id);
            if (lanritorCircleInitials == null) {
                break missingId;
            }
            id = R.id.lanritor_name;
            AlohaTextView lanritorName = rootView.findViewById(id);
            if (lanritorName == null) {
                break missingId;
            }
            id = R.id.lanritor_is_video_disabled;
            AppCompatImageView lanritorIsVideoDisabled = rootView.findViewById(id);
            if (lanritorIsVideoDisabled == null) {
                break missingId;
            }
            id = R.id.lanritor_is_microphone_disabled;
            AppCompatImageView lanritorIsMicrophoneDisabled = rootView.findViewById(id);
            if (lanritorIsMicrophoneDisabled == null) {
                break missingId;
            }
            id = R.id.lanritor_loading_view;
            View lanritorLoadingView = rootView.findViewById(id);
            if (lanritorLoadingView == null) {
                break missingId;
            }
            // The loader view is wrapped as soon as it is found, before the last lookup, because
            // the constructor takes this binding and not the raw view.
            LoaderBinding lanritorLoadingViewBinding = LoaderBinding.bind(lanritorLoadingView);
            id = R.id.lanritor_kick_button;
            AppCompatImageButton lanritorKickButton = rootView.findViewById(id);
            if (lanritorKickButton == null) {
                break missingId;
            }
            return new UserOtherLanritorViewBinding((ConstraintLayout) rootView, agoraSurfaceViewContainer,
                lanritorCircleInitials, lanritorName, lanritorIsVideoDisabled, lanritorIsMicrophoneDisabled,
                lanritorLoadingViewBinding, lanritorKickButton);
        }
        // Reached only through a break, with id still holding the lookup that failed. Example: if
        // lanritor_name is absent, the first two lookups succeed and id is R.id.lanritor_name, so
        // the message ends with that resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
