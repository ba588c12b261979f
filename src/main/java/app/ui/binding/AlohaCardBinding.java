package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class AlohaCardBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final AlohaTextView badge;

  @NonNull
  public final AlohaTextView caption;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AlohaTextView subtitle;

  @NonNull
  public final AlohaTextView title;

  /**
   * Arguments are positional and several share a type: title precedes subtitle, and actionImage,
   * icon and iconImage are all AppCompatImageView, so a swapped argument compiles but binds the
   * wrong view.
   */
  public AlohaCardBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView title,
      @NonNull AlohaTextView subtitle, @NonNull AppCompatImageView actionImage,
      @NonNull AlohaButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull CardView card, @NonNull AlohaTextView caption,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout cardContainer,
      @NonNull AlohaTextView badge, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.badge = badge;
    this.caption = caption;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
