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

/**
 * Binding for an image crop screen built around a CropImageView.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final AppCompatImageButton editProfileCloseBtn;

  @NonNull
  public final AlohaTextView editProfilePictureCancel;

  @NonNull
  public final AlohaButton editProfilePictureSave;

  @NonNull
  public final AlohaIconView uploadIcon;

  @NonNull
  public final AlohaTextView uploadLabel;

  /**
   * editProfilePictureTitle and editProfilePictureToolbar are dropped. editProfilePictureCancel,
   * editProfilePictureTitle and uploadLabel are all AlohaTextView, so a swapped argument order
   * compiles and binds the wrong label. The arguments are the layout ids in alphabetical order.
   */
  public CropBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropView,
      @NonNull AppCompatImageButton editProfileCloseBtn, @NonNull AlohaTextView editProfilePictureCancel,
      @NonNull AlohaButton editProfilePictureSave, @NonNull AlohaTextView editProfilePictureTitle,
      @NonNull Toolbar editProfilePictureToolbar, @NonNull AlohaIconView uploadIcon,
      @NonNull AlohaTextView uploadLabel) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.editProfileCloseBtn = editProfileCloseBtn;
    this.editProfilePictureCancel = editProfilePictureCancel;
    this.editProfilePictureSave = editProfilePictureSave;
    this.uploadIcon = uploadIcon;
    this.uploadLabel = uploadLabel;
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
    missingId: {
      id = R.id.crop_view;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }
      id = R.id.edit_profile_close_btn;
      AppCompatImageButton editProfileCloseBtn = rootView.findViewById(id);
      if (editProfileCloseBtn == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_cancel;
      AlohaTextView editProfilePictureCancel = rootView.findViewById(id);
      if (editProfilePictureCancel == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_save;
      AlohaButton editProfilePictureSave = rootView.findViewById(id);
      if (editProfilePictureSave == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_title;
      AlohaTextView editProfilePictureTitle = rootView.findViewById(id);
      if (editProfilePictureTitle == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_toolbar;
      Toolbar editProfilePictureToolbar = rootView.findViewById(id);
      if (editProfilePictureToolbar == null) {
        break missingId;
      }
      id = R.id.upload_icon;
      AlohaIconView uploadIcon = rootView.findViewById(id);
      if (uploadIcon == null) {
        break missingId;
      }
      id = R.id.upload_label;
      AlohaTextView uploadLabel = rootView.findViewById(id);
      if (uploadLabel == null) {
        break missingId;
      }

      return new CropBinding((ConstraintLayout) rootView, cropView, editProfileCloseBtn, editProfilePictureCancel, editProfilePictureSave, editProfilePictureTitle, editProfilePictureToolbar, uploadIcon, uploadLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
