/*
 * Holds a ConstraintLayout root with a button, two texts, an image and a shimmer view, all passed
 * in through the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ShimmerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AlohaShimmer shimmerView;

  @NonNull
  public final AlohaTextView footerText;

  /**
   * Names shift here: the titleText field gets the footerText argument and the footerText field
   * gets subtitleText. Pass views by position, not by what the parameter name suggests.
   */
  public ShimmerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaButton actionButton, @NonNull AlohaTextView footerText,
      @NonNull AppCompatImageView iconImage, @NonNull AlohaShimmer shimmerView,
      @NonNull AlohaTextView subtitleText, @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = footerText;
    this.iconImage = iconImage;
    this.shimmerView = shimmerView;
    this.footerText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
