/*
 * Binds the home_event_details_fragment layout, rooted in a CoordinatorLayout. It covers an app
 * bar with a collapsing toolbar and banner, a description, orientation radio choices, share
 * controls, schedule texts, a start-stream button and an included loader layout. Callers reach it
 * through inflate, which inflates detached, optionally adds the root to a parent and then calls
 * bind. bind checks twenty-five IDs in a fixed order and wraps the loader view in its own
 * LoaderBinding on the way. It builds this binding only when every lookup succeeds and otherwise
 * reports the first missing ID by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.valmelin.android.R;
import com.valmelin.android.common.views.ReadMoreTextView;

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout eventDetailsAppbar;

  /**
   * Filled from R.id.event_details_banner through the logoImage parameter.
   */
  @NonNull
  public final AppCompatImageView eventDetailsBanner;

  /**
   * The ConstraintLayout under R.id.event_details_collapsing_toolbar_root_layout, passed in as the
   * contentLayout parameter.
   */
  @NonNull
  public final ConstraintLayout eventDetailsCollapsingToolbarRootLayout;

  @NonNull
  public final ReadMoreTextView eventDetailsDescription;

  @NonNull
  public final RadioGroup eventDetailsOrientationRadioGroup;

  @NonNull
  public final AppCompatImageButton eventDetailsPageCloseBtn;

  @NonNull
  public final AppCompatImageButton eventDetailsShareButton;

  /**
   * Set from the dateTextNew parameter, which bind fills from R.id.event_details_share_link.
   */
  @NonNull
  public final AlohaTextView eventDetailsShareLink;

  @NonNull
  public final AlohaButton eventDetailsStartStreamButton;

  /**
   * Comes from the valueText parameter, which bind looks up under R.id.event_details_title.
   */
  @NonNull
  public final AlohaTextView eventDetailsTitle;

  /**
   * eventScheduleDate and eventScheduleTime come from the labelText and footerText parameters,
   * filled from R.id.event_schedule_date and R.id.event_schedule_time.
   */
  @NonNull
  public final AlohaTextView eventScheduleDate;

  @NonNull
  public final AlohaTextView eventScheduleTime;

  /**
   * A nested binding, not a single view: LoaderBinding.bind builds it from the view found under
   * R.id.loader_layout.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * Taken from the last constructor parameter, bottomText, which bind fills from
   * R.id.schedule_title.
   */
  @NonNull
  public final AlohaTextView scheduleTitle;

  /**
   * Parameter order matches the lookup order in bind, and many names differ from the fields they
   * feed. Check the assignments below before adding or reordering a parameter. A swap of two text
   * views of the same type would compile and bind a field to the wrong view.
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
    this.eventDetailsAppbar = appBar;
    this.eventDetailsBanner = logoImage;
    this.eventDetailsCollapsingToolbarRootLayout = contentLayout;
    this.eventDetailsDescription = descriptionText;
    this.eventDetailsOrientationRadioGroup = optionGroup;
    this.eventDetailsPageCloseBtn = firstIconButton;
    this.eventDetailsShareButton = secondIconButton;
    this.eventDetailsShareLink = dateTextNew;
    this.eventDetailsStartStreamButton = actionButton;
    this.eventDetailsTitle = valueText;
    this.eventScheduleDate = labelText;
    this.eventScheduleTime = footerText;
    this.loaderLayout = loaderBinding;
    this.scheduleTitle = bottomText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // The layout is always inflated detached so that the layout root reaches bind. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_event_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if every view up to event_details_share_layout exists but event_details_share_link
    // does not, id holds R.id.event_details_share_link at the break. The exception names that ID,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.event_details_appbar;
      AppBarLayout eventDetailsAppbar = rootView.findViewById(id);
      if (eventDetailsAppbar == null) {
        break missingId;
      }
      id = R.id.event_details_appbar_spacer;
      Space toolbarSpacer = rootView.findViewById(id);
      if (toolbarSpacer == null) {
        break missingId;
      }
      id = R.id.event_details_banner;
      AppCompatImageView eventDetailsBanner = rootView.findViewById(id);
      if (eventDetailsBanner == null) {
        break missingId;
      }
      id = R.id.event_details_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.event_details_collapsing_toolbar_root_layout;
      ConstraintLayout eventDetailsCollapsingToolbarRootLayout = rootView.findViewById(id);
      if (eventDetailsCollapsingToolbarRootLayout == null) {
        break missingId;
      }
      id = R.id.event_details_description;
      ReadMoreTextView eventDetailsDescription = rootView.findViewById(id);
      if (eventDetailsDescription == null) {
        break missingId;
      }
      id = R.id.event_details_date_text;
      AlohaTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.event_details_orientation_radio_group;
      RadioGroup eventDetailsOrientationRadioGroup = rootView.findViewById(id);
      if (eventDetailsOrientationRadioGroup == null) {
        break missingId;
      }
      id = R.id.event_details_orientation_text;
      AlohaTextView scheduleText = rootView.findViewById(id);
      if (scheduleText == null) {
        break missingId;
      }
      id = R.id.event_details_page_close_btn;
      AppCompatImageButton eventDetailsPageCloseBtn = rootView.findViewById(id);
      if (eventDetailsPageCloseBtn == null) {
        break missingId;
      }
      id = R.id.event_details_share_button;
      AppCompatImageButton eventDetailsShareButton = rootView.findViewById(id);
      if (eventDetailsShareButton == null) {
        break missingId;
      }
      id = R.id.event_details_share_description;
      AlohaTextView votesText = rootView.findViewById(id);
      if (votesText == null) {
        break missingId;
      }
      id = R.id.event_details_share_layout;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }
      id = R.id.event_details_share_link;
      AlohaTextView eventDetailsShareLink = rootView.findViewById(id);
      if (eventDetailsShareLink == null) {
        break missingId;
      }
      id = R.id.event_details_share_title;
      AlohaTextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }
      id = R.id.event_details_start_stream_button;
      AlohaButton eventDetailsStartStreamButton = rootView.findViewById(id);
      if (eventDetailsStartStreamButton == null) {
        break missingId;
      }
      id = R.id.event_details_title;
      AlohaTextView eventDetailsTitle = rootView.findViewById(id);
      if (eventDetailsTitle == null) {
        break missingId;
      }
      id = R.id.event_details_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.event_schedule_date;
      AlohaTextView eventScheduleDate = rootView.findViewById(id);
      if (eventScheduleDate == null) {
        break missingId;
      }
      id = R.id.event_schedule_time;
      AlohaTextView eventScheduleTime = rootView.findViewById(id);
      if (eventScheduleTime == null) {
        break missingId;
      }
      id = R.id.guideline_start;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }
      id = R.id.loader_layout;
      // The view is found as a plain View, and its null check comes first so that
      // LoaderBinding.bind is only called with a view that exists.
      View loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later ID is missing, this
      // object is dropped with the rest and the exception names that later ID.
      LoaderBinding loaderLayoutBinding = LoaderBinding.bind(loaderLayout);
      id = R.id.orientation_radio_landscape;
      RadioButton firstRadioButton = rootView.findViewById(id);
      if (firstRadioButton == null) {
        break missingId;
      }
      id = R.id.orientation_radio_portrait;
      RadioButton secondRadioButton = rootView.findViewById(id);
      if (secondRadioButton == null) {
        break missingId;
      }
      id = R.id.schedule_title;
      AlohaTextView scheduleTitle = rootView.findViewById(id);
      if (scheduleTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeed. The cast requires the layout root to be
      // a CoordinatorLayout; otherwise it throws ClassCastException rather than the missing-view
      // error.
      return new DetailsScreenBinding((CoordinatorLayout) rootView, eventDetailsAppbar, toolbarSpacer,
          eventDetailsBanner, collapsingToolbar, eventDetailsCollapsingToolbarRootLayout,
          eventDetailsDescription, dateText, eventDetailsOrientationRadioGroup, scheduleText,
          eventDetailsPageCloseBtn, eventDetailsShareButton, votesText, bottomSheet,
          eventDetailsShareLink, monthText, eventDetailsStartStreamButton, eventDetailsTitle, toolbar,
          eventScheduleDate, eventScheduleTime, startGuideline, loaderLayoutBinding, firstRadioButton,
          secondRadioButton, scheduleTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name. This line is reached only by a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
