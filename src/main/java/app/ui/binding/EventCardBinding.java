package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EventCardBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final CardView cardView;

  /**
   * card is stored as cardView and imageView as statusIcon; titleView, dateView and amountView are
   * all TextView, so their order must match at every call site.
   */
  public EventCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card,
      @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull TextView dateView,
      @NonNull TextView amountView) {
    this.rootView = rootView;
    this.cardView = card;
    this.titleView = titleView;
    this.statusIcon = imageView;
    this.dateView = dateView;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
