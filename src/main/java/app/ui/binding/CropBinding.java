package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Binding for an image crop screen built around a CropImageView.
 */
public final class CropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final AlohaIconView iconView;

  @NonNull
  public final AlohaTextView subtitleText;

  /**
   * titleTextNew and toolbar are dropped. titleText, titleTextNew and subtitleText are all
   * AlohaTextView, so a swapped argument order compiles and binds the wrong label.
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
}
