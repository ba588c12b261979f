/*
 * Holds typed references into the payout history list item: banner card, name, icon, date and
 * revenue. inflate creates the layout and defers to bind. bind finds the five children in a fixed
 * order and builds the binding, or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class EventCardBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.payout_revenue and passed to the constructor as amountView.
   */
  @NonNull
  public final TextView payoutRevenue;

  @NonNull
  public final TextView payoutDate;

  /**
   * Found under R.id.payout_name and passed in as titleView.
   */
  @NonNull
  public final TextView payoutName;

  @NonNull
  public final ImageView payoutIcon;

  /**
   * Found under R.id.payout_banner and passed in as card.
   */
  @NonNull
  public final CardView payoutBanner;

  /**
   * Parameter order is card, name, icon, date, revenue. The three TextViews can be swapped without
   * a compile error, so keep this order in step with bind.
   */
  public EventCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card,
      @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull TextView dateView,
      @NonNull TextView amountView) {
    this.rootView = rootView;
    this.payoutBanner = card;
    this.payoutName = titleView;
    this.payoutIcon = imageView;
    this.payoutDate = dateView;
    this.payoutRevenue = amountView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_payout_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is banner, name, icon, date, revenue. A break leaves id on the first view that
    // came back null, and the code after the block reports it.
    missingId: {
      id = R.id.payout_banner;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.payout_name;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.payout_icon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.payout_date;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.payout_revenue;
      TextView amountView = rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new EventCardBinding((ConstraintLayout) rootView, card, titleView, imageView, dateView, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
