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
import com.valmelin.android.common.views.BoxStyleEditText;
import com.valmelin.android.R;

/**
 * Binding for the profile edit screen. It holds five BoxStyleEditText inputs, the avatar, an info
 * icon, the title, and the save and back buttons.
 */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoxStyleEditText editProfileAbout;

  @NonNull
  public final AppCompatImageButton editProfileCloseBtn;

  @NonNull
  public final BoxStyleEditText editProfileEmail;

  @NonNull
  public final BoxStyleEditText editProfileFullName;

  @NonNull
  public final BoxStyleEditText editProfilePhone;

  @NonNull
  public final AlohaCircleImageView avatarImage;

  @NonNull
  public final AlohaIconView editProfilePictureEditIcon;

  @NonNull
  public final AlohaTextView editProfilePictureEditLabel;

  @NonNull
  public final AlohaButton editProfileSave;

  @NonNull
  public final BoxStyleEditText editProfileUsername;

  /**
   * editProfileTitle and editProfileToolbar are taken but not stored. All five inputs share the
   * BoxStyleEditText type, so swapping two of them still compiles but binds each to the wrong field.
   * The arguments are the layout ids in alphabetical order.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxStyleEditText editProfileAbout, @NonNull AppCompatImageButton editProfileCloseBtn,
      @NonNull BoxStyleEditText editProfileEmail, @NonNull BoxStyleEditText editProfileFullName,
      @NonNull BoxStyleEditText editProfilePhone, @NonNull AlohaCircleImageView avatarImage,
      @NonNull AlohaIconView editProfilePictureEditIcon, @NonNull AlohaTextView editProfilePictureEditLabel,
      @NonNull AlohaButton editProfileSave, @NonNull AlohaTextView editProfileTitle,
      @NonNull Toolbar editProfileToolbar, @NonNull BoxStyleEditText editProfileUsername) {
    this.rootView = rootView;
    this.editProfileAbout = editProfileAbout;
    this.editProfileCloseBtn = editProfileCloseBtn;
    this.editProfileEmail = editProfileEmail;
    this.editProfileFullName = editProfileFullName;
    this.editProfilePhone = editProfilePhone;
    this.avatarImage = avatarImage;
    this.editProfilePictureEditIcon = editProfilePictureEditIcon;
    this.editProfilePictureEditLabel = editProfilePictureEditLabel;
    this.editProfileSave = editProfileSave;
    this.editProfileUsername = editProfileUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.edit_profile_about;
      BoxStyleEditText editProfileAbout = rootView.findViewById(id);
      if (editProfileAbout == null) {
        break missingId;
      }
      id = R.id.edit_profile_close_btn;
      AppCompatImageButton editProfileCloseBtn = rootView.findViewById(id);
      if (editProfileCloseBtn == null) {
        break missingId;
      }
      id = R.id.edit_profile_email;
      BoxStyleEditText editProfileEmail = rootView.findViewById(id);
      if (editProfileEmail == null) {
        break missingId;
      }
      id = R.id.edit_profile_full_name;
      BoxStyleEditText editProfileFullName = rootView.findViewById(id);
      if (editProfileFullName == null) {
        break missingId;
      }
      id = R.id.edit_profile_phone;
      BoxStyleEditText editProfilePhone = rootView.findViewById(id);
      if (editProfilePhone == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture;
      AlohaCircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_edit_icon;
      AlohaIconView editProfilePictureEditIcon = rootView.findViewById(id);
      if (editProfilePictureEditIcon == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_edit_label;
      AlohaTextView editProfilePictureEditLabel = rootView.findViewById(id);
      if (editProfilePictureEditLabel == null) {
        break missingId;
      }
      id = R.id.edit_profile_save;
      AlohaButton editProfileSave = rootView.findViewById(id);
      if (editProfileSave == null) {
        break missingId;
      }
      id = R.id.edit_profile_title;
      AlohaTextView editProfileTitle = rootView.findViewById(id);
      if (editProfileTitle == null) {
        break missingId;
      }
      id = R.id.edit_profile_toolbar;
      Toolbar editProfileToolbar = rootView.findViewById(id);
      if (editProfileToolbar == null) {
        break missingId;
      }
      id = R.id.edit_profile_username;
      BoxStyleEditText editProfileUsername = rootView.findViewById(id);
      if (editProfileUsername == null) {
        break missingId;
      }

      return new EditProfileBinding((ConstraintLayout) rootView, editProfileAbout, editProfileCloseBtn, editProfileEmail, editProfileFullName, editProfilePhone, avatarImage, editProfilePictureEditIcon, editProfilePictureEditLabel, editProfileSave, editProfileTitle, editProfileToolbar, editProfileUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
