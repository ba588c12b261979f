package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valmelin.android.common.views.ReadMoreTextView;

/**
 * Binding for a details screen with an app bar and a collapsing toolbar. The root is a
 * CoordinatorLayout, so getRoot returns that type.
 */
public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ReadMoreTextView descriptionText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatImageButton firstIconButton;

  @NonNull
  public final AppCompatImageButton secondIconButton;

  @NonNull
  public final AlohaTextView headerText;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final AlohaTextView valueText;

  @NonNull
  public final AlohaTextView labelText;

  @NonNull
  public final AlohaTextView footerText;

  @NonNull
  public final LoaderBinding loaderBinding;

  @NonNull
  public final AlohaTextView bottomText;

  /**
   * Of the twenty-six arguments, fifteen are stored. The spacer, collapsing toolbar, toolbar,
   * guideline, bottom sheet, both radio buttons and several texts are dropped.
   */
  public DetailsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Space toolbarSpacer, @NonNull AppCompatImageView logoImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout contentLayout,
      @NonNull ReadMoreTextView descriptionText, @NonNull AlohaTextView dateText,
      @NonNull RadioGroup optionGroup, @NonNull AlohaTextView scheduleText,
      @NonNull AppCompatImageButton firstIconButton,
      @NonNull AppCompatImageButton secondIconButton, @NonNull AlohaTextView votesText,
      @NonNull FrameLayout bottomSheet, @NonNull AlohaTextView dateTextNew,
      @NonNull AlohaTextView monthText, @NonNull AlohaButton actionButton,
      @NonNull AlohaTextView valueText, @NonNull Toolbar toolbar,
      @NonNull AlohaTextView labelText, @NonNull AlohaTextView footerText,
      @NonNull Guideline startGuideline, @NonNull LoaderBinding loaderBinding,
      @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
      @NonNull AlohaTextView bottomText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.optionGroup = optionGroup;
    this.firstIconButton = firstIconButton;
    this.secondIconButton = secondIconButton;
    // headerText holds the view passed as dateTextNew, not a view of its own name. Nine
    // AlohaTextView arguments appear in this list, so an order mistake among them compiles
    // silently.
    this.headerText = dateTextNew;
    this.actionButton = actionButton;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.loaderBinding = loaderBinding;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
