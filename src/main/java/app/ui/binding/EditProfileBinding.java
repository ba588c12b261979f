/*
 * Binds the home_edit_profile_fragment layout: five box-style text inputs, a close button, a
 * circular profile picture with its edit icon and label, a save button, a title and a toolbar.
 * inflate always inflates detached and may add the root to a parent before calling bind. bind
 * checks twelve IDs in a fixed order and builds the binding once all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import com.valmelin.android.common.views.BoxStyleEditText;
import com.valmelin.android.R;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.edit_profile_about.
   */
  @NonNull
  public final BoxStyleEditText nameInput;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final BoxStyleEditText emailInput;

  @NonNull
  public final BoxStyleEditText phoneInput;

  /**
   * Filled from R.id.edit_profile_full_name.
   */
  @NonNull
  public final BoxStyleEditText addressInput;

  @NonNull
  public final AlohaCircleImageView avatarImage;

  /**
   * Filled from R.id.edit_profile_picture_edit_icon.
   */
  @NonNull
  public final AlohaIconView infoIcon;

  /**
   * Filled from R.id.edit_profile_picture_edit_label; the view under R.id.edit_profile_title goes
   * to the titleTextNew parameter instead.
   */
  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final AlohaButton saveButton;

  /**
   * Filled from R.id.edit_profile_username, the last ID that bind checks.
   */
  @NonNull
  public final BoxStyleEditText notesInput;

  /**
   * Five parameters share the BoxStyleEditText type, so passing them in another order still
   * compiles but binds each field to a different input. Keep this list and the constructor call in
   * bind in the same order.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxStyleEditText nameInput, @NonNull AppCompatImageButton backButton,
      @NonNull BoxStyleEditText emailInput, @NonNull BoxStyleEditText phoneInput,
      @NonNull BoxStyleEditText addressInput, @NonNull AlohaCircleImageView avatarImage,
      @NonNull AlohaIconView infoIcon, @NonNull AlohaTextView titleText,
      @NonNull AlohaButton saveButton, @NonNull AlohaTextView titleTextNew,
      @NonNull Toolbar toolbar, @NonNull BoxStyleEditText notesInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.avatarImage = avatarImage;
    this.infoIcon = infoIcon;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.notesInput = notesInput;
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
    // attachToRoot stays false so that the layout root is returned. A true attachToParent requires
    // a non-null parent.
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
    // Example: if edit_profile_about through edit_profile_full_name are found but
    // edit_profile_picture is not, id holds R.id.edit_profile_picture at the break. The exception
    // names it, and nothing after it is looked up.
    missingId: {
      id = R.id.edit_profile_about;
      BoxStyleEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.edit_profile_close_btn;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.edit_profile_email;
      BoxStyleEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.edit_profile_phone;
      BoxStyleEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.edit_profile_full_name;
      BoxStyleEditText addressInput = rootView.findViewById(id);
      if (addressInput == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture;
      AlohaCircleImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_edit_icon;
      AlohaIconView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }
      id = R.id.edit_profile_picture_edit_label;
      AlohaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.edit_profile_save;
      AlohaButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.edit_profile_title;
      AlohaTextView titleTextNew = rootView.findViewById(id);
      if (titleTextNew == null) {
        break missingId;
      }
      id = R.id.edit_profile_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.edit_profile_username;
      BoxStyleEditText notesInput = rootView.findViewById(id);
      if (notesInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups pass, so a root of
      // another type shows up as ClassCastException.
      return new EditProfileBinding((ConstraintLayout) rootView, nameInput, backButton, emailInput, phoneInput, addressInput, avatarImage, infoIcon, titleText, saveButton, titleTextNew, toolbar, notesInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
