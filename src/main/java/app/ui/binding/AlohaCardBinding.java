/*
 * Holds typed references into the past-event card layout so callers skip repeated view lookups.
 * inflate creates the layout and hands its root to bind. bind looks up each required child by id
 * in a fixed order and either builds the binding or throws, naming the first view it could not
 * find. Constructor parameter names differ from the field names, so trust the id each view was
 * found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class AlohaCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The button found under R.id.event_restart_button, passed to the constructor as actionButton.
   */
  @NonNull
  public final AlohaButton eventRestartButton;

  @NonNull
  public final AlohaTextView badge;

  /**
   * Found under R.id.event_time and passed in as caption.
   */
  @NonNull
  public final AlohaTextView eventTime;

  /**
   * Found under R.id.event_image and passed in as icon, not as actionImage or iconImage.
   */
  @NonNull
  public final AppCompatImageView eventImage;

  /**
   * Found under R.id.event_date and passed in as subtitle.
   */
  @NonNull
  public final AlohaTextView eventDate;

  @NonNull
  public final AlohaTextView eventTitle;

  /**
   * Arguments must follow the order bind passes them. Several share a type, so swapping two
   * AlohaTextView or AppCompatImageView arguments still compiles but wires the wrong view.
   */
  public AlohaCardBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView title,
      @NonNull AlohaTextView subtitle, @NonNull AppCompatImageView actionImage,
      @NonNull AlohaButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull CardView card, @NonNull AlohaTextView caption,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout cardContainer,
      @NonNull AlohaTextView badge, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.eventRestartButton = actionButton;
    this.badge = badge;
    this.eventTime = caption;
    this.eventImage = icon;
    this.eventDate = subtitle;
    this.eventTitle = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlohaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params. When
    // attachToParent is true the view is added by hand, so parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_event_past_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlohaCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup leaves this block with id still set to that view. The message therefore names
    // the first missing view in lookup order: for example event_date when the title exists but the
    // date does not.
    missingId: {
      id = R.id.event_title;
      AlohaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.event_date;
      AlohaTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.action_image;
      AppCompatImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }
      id = R.id.event_restart_button;
      AlohaButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.event_image;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.event_time;
      AlohaTextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.icon_image;
      AppCompatImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.card_container;
      ConstraintLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.badge;
      AlohaTextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AlohaCardBinding((ConstraintLayout) rootView, title, subtitle, actionImage, actionButton, icon, card, caption, iconImage, cardContainer, badge, guideline);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
