package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class AppCardBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AlohaTextView titleView;

  @NonNull
  public final AlohaTextView subtitleView;

  @NonNull
  public final AlohaTextView footerView;

  @NonNull
  public final AlohaTextView actionView;

  /**
   * The title, subtitle, footer and action arguments are stored as titleView, subtitleView,
   * footerView and actionView; all are AlohaTextView, so a swapped pair still compiles.
   */
  public AppCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView title, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull CardView card,
      @NonNull AlohaTextView subtitle, @NonNull AlohaTextView footer,
      @NonNull AppCompatImageView actionImage, @NonNull ConstraintLayout cardContainer,
      @NonNull AlohaTextView action, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.image = image;
    this.titleView = title;
    this.subtitleView = subtitle;
    this.footerView = footer;
    this.actionView = action;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
