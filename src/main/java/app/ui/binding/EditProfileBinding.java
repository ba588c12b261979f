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
import com.valmelin.android.common.views.BoxStyleEditText;

/**
 * Binding for the profile edit screen. It holds five BoxStyleEditText inputs, the avatar, an info
 * icon, the title, and the save and back buttons.
 */
public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoxStyleEditText nameInput;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final BoxStyleEditText emailInput;

  @NonNull
  public final BoxStyleEditText phoneInput;

  @NonNull
  public final BoxStyleEditText addressInput;

  @NonNull
  public final AlohaCircleImageView avatarImage;

  @NonNull
  public final AlohaIconView infoIcon;

  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final AlohaButton saveButton;

  @NonNull
  public final BoxStyleEditText notesInput;

  /**
   * titleTextNew and toolbar are taken but not stored. All five inputs share the BoxStyleEditText
   * type, so swapping two of them still compiles but binds each to the wrong field.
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
}
