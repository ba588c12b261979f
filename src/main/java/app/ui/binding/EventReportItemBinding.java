/*
 * Gives typed access to one event report list row: banner image, date, name, revenue and a count
 * view. All lookup happens inside inflate, with no separate bind method. inflate finds the five
 * children in a fixed order, casts each to its widget type, and throws naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class EventReportItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventBanner;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventRevenue;

  @NonNull
  public final TextView eventVgCount;

  /**
   * Each parameter fills the field of the same name. The four TextViews can still be swapped
   * without a compile error.
   */
  public EventReportItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eventBanner,
      @NonNull TextView eventDate, @NonNull TextView eventName, @NonNull TextView eventRevenue,
      @NonNull TextView eventVgCount) {
    this.rootView = rootView;
    this.eventBanner = eventBanner;
    this.eventDate = eventDate;
    this.eventName = eventName;
    this.eventRevenue = eventRevenue;
    this.eventVgCount = eventVgCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventReportItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Order is banner, date, name, revenue, count. A null result breaks out with id still holding
    // that view's id.
    missingId: {
      View eventBanner;
      id = R.id.event_banner;
      eventBanner = root.findViewById(id);
      if (eventBanner == null) {
        break missingId;
      }
      // This cast and the ones below throw ClassCastException if a view of another type carries
      // the id, which is a different failure from the missing-view error.
      ImageView eventBanner_ = (ImageView) eventBanner;

      id = R.id.event_date;
      View eventDate;
      eventDate = root.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }
      TextView eventDate_ = (TextView) eventDate;

      id = R.id.event_name;
      View eventName;
      eventName = root.findViewById(id);
      if (eventName == null) {
        break missingId;
      }
      TextView eventName_ = (TextView) eventName;

      id = R.id.event_revenue;
      View eventRevenue;
      eventRevenue = root.findViewById(id);
      if (eventRevenue == null) {
        break missingId;
      }
      TextView eventRevenue_ = (TextView) eventRevenue;

      id = R.id.event_vg_count;
      View eventVgCount;
      eventVgCount = root.findViewById(id);
      if (eventVgCount == null) {
        break missingId;
      }
      TextView eventVgCount_ = (TextView) eventVgCount;

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new EventReportItemBinding((ConstraintLayout) root, eventBanner_, eventDate_, eventName_,
          eventRevenue_, eventVgCount_);
    }

    // Reached only after a break; getResourceName renders the missing id as package:type/name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
