/*
 * Holds a ConstraintLayout root and eight views passed in directly through the constructor;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.circleimageview.AlohaCircleImageView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaTextView titleText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AlohaCircleImageView avatarImage;

  @NonNull
  public final AlohaTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AlohaTextView amountText;

  @NonNull
  public final AlohaTextView dateText;

  @NonNull
  public final AlohaTextView statusText;

  /**
   * Several text parameters share a type, such as amountText and amountTextNew, or dateText and
   * dateTextNew. A wrong argument order compiles and fills a field with the other view.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView titleText,
      @NonNull AlohaTextView titleTextNew, @NonNull View divider,
      @NonNull AlohaCircleImageView avatarImage, @NonNull AlohaTextView subtitleText,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView iconImage,
      @NonNull AlohaTextView amountText, @NonNull AlohaTextView dateText,
      @NonNull AlohaTextView amountTextNew, @NonNull AlohaTextView statusText,
      @NonNull AlohaTextView dateTextNew) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
