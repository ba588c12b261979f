/*
 * Binds the home_edit_profile_picture_fragment layout: a crop image view, a back button, cancel
 * and save controls, and an upload icon with its label. Calls go from inflate without a parent, to
 * inflate with an optional parent, then to bind. bind checks eight IDs in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing ID.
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
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.valmelin.android.R;

public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Filled from R.id.edit_profile_picture_cancel.
   */
  @NonNull
  public final AlohaTextView titleText;

  /**
   * Filled from R.id.edit_profile_picture_save.
   */
  @NonNull
  public final AlohaButton actionButton;

  /**
   * Filled from R.id.upload_icon; subtitleText below comes from R.id.upload_label.
   */
  @NonNull
  public final AlohaIconView iconView;

  @NonNull
  public final AlohaTextView subtitleText;

  /**
   * Parameters arrive in the same order that bind looks the views up, so a new view must go in the
   * same position in both places. titleText and titleTextNew share a type, so a swap would still
   * compile.
   */
  public CropBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropView,
      @NonNull AppCompatImageButton backButton, @NonNull AlohaTextView titleText,
      @NonNull AlohaButton actionButton, @NonNull AlohaTextView titleTextNew,
      @NonNull Toolbar toolbar, @NonNull AlohaIconView iconView,
      @NonNull AlohaTextView subtitleText) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root, not the
    // parent. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.home_edit_profile_picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order: crop_view, edit_profile_close_btn, edit_profile_picture_cancel,
    // edit_profile_picture_save, edit_profile_picture_title, edit_profile_picture_toolbar,
    // upload_icon, upload_label. If both the toolbar and upload_label are missing, only the
    // toolbar is reported, because the search stops at the first gap.
    missingId: {
      id = R.id.crop_view;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }
      id = R.id.edit_profile_close_btn;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_cancel;
      AlohaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_save;
      AlohaButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_title;
      AlohaTextView titleTextNew = rootView.findViewById(id);
      if (titleTextNew == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.upload_icon;
      AlohaIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.upload_label;
      AlohaTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CropBinding((ConstraintLayout) rootView, cropView, backButton, titleText, actionButton, titleTextNew, toolbar, iconView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
