/*
 * Holds typed references into the upcoming-event card layout. inflate creates that layout and
 * passes the root to bind. bind finds eleven required children in a fixed order and builds the
 * binding, or throws NullPointerException naming the first one missing. The constructor's
 * parameter names do not match the fields they fill, so the id each view came from is the reliable
 * guide.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class AppCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image button found under R.id.event_edit_button, passed to the constructor as backButton.
   */
  @NonNull
  public final AppCompatImageButton eventEditButton;

  /**
   * Found under R.id.event_image and passed in as image; the view under R.id.icon goes in as icon
   * instead.
   */
  @NonNull
  public final AppCompatImageView eventImage;

  @NonNull
  public final AlohaTextView eventTitle;

  /**
   * Found under R.id.event_date and passed in as subtitle.
   */
  @NonNull
  public final AlohaTextView eventDate;

  /**
   * Found under R.id.event_time and passed in as footer.
   */
  @NonNull
  public final AlohaTextView eventTime;

  /**
   * Found under R.id.event_time_badge and passed in as action.
   */
  @NonNull
  public final AlohaTextView eventTimeBadge;

  /**
   * Arguments must match the order bind supplies them. Many share a type, so a swapped pair
   * compiles but points a field at the wrong view.
   */
  public AppCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView title, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView image, @NonNull CardView card,
      @NonNull AlohaTextView subtitle, @NonNull AlohaTextView footer,
      @NonNull AppCompatImageView actionImage, @NonNull ConstraintLayout cardContainer,
      @NonNull AlohaTextView action, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.eventEditButton = backButton;
    this.eventImage = image;
    this.eventTitle = title;
    this.eventDate = subtitle;
    this.eventTime = footer;
    this.eventTimeBadge = action;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflates without attaching so parent contributes only layout params. With attachToParent
    // true the view is added manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_event_upcoming_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup assigns id first, so a break here leaves id naming the view that was missing.
    // For example, if event_edit_button exists but event_title does not, the error names
    // event_title.
    missingId: {
      id = R.id.event_edit_button;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.event_title;
      AlohaTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.event_image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.event_date;
      AlohaTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.event_time;
      AlohaTextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.action_image;
      AppCompatImageView actionImage = rootView.findViewById(id);
      if (actionImage == null) {
        break missingId;
      }
      id = R.id.card_container;
      ConstraintLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.event_time_badge;
      AlohaTextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; anything else makes this cast throw
      // ClassCastException.
      return new AppCardBinding((ConstraintLayout) rootView, backButton, title, icon, image, card, subtitle, footer, actionImage, cardContainer, action, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
