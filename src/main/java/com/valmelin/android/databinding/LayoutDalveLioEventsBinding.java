/*
 * Binds an event row laid out in a ConstraintLayout: five text views and a divider. bind looks
 * each one up by id and breaks out of the labeled block at the first null, so the code after it
 * can throw a NullPointerException naming that id. The binding is built only once all six are
 * present.
 */
package com.valmelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for an event grading row, bound from its root view events_item_root.
 */
public final class LayoutDalveLioEventsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaTextView eventName;

  @NonNull
  public final AlohaTextView eventDate;

  @NonNull
  public final AlohaTextView trueFans;

  @NonNull
  public final AlohaTextView newViewers;

  @NonNull
  public final AlohaTextView totalViewers;

  @NonNull
  public final View divider;

  public LayoutDalveLioEventsBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView eventName, @NonNull AlohaTextView eventDate, @NonNull AlohaTextView trueFans, @NonNull AlohaTextView newViewers, @NonNull AlohaTextView totalViewers, @NonNull View divider) {
    this.rootView = rootView;
    this.eventName = eventName;
    this.eventDate = eventDate;
    this.trueFans = trueFans;
    this.newViewers = newViewers;
    this.totalViewers = totalViewers;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutDalveLioEventsBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path can still read the id that failed.
    int id;
    missingId: {
      id = R.id.event_name;
      AlohaTextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_date;
      AlohaTextView eventDate = rootView.findViewById(id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.true_fans;
      // true_fans is looked up only under this row's root, so the same id in other layouts does
      // not clash.
      AlohaTextView trueFans = rootView.findViewById(id);
      if (trueFans == null) {
        break missingId;
      }

      id = R.id.new_viewers;
      AlohaTextView newViewers = rootView.findViewById(id);
      if (newViewers == null) {
        break missingId;
      }

      id = R.id.total_viewers;
      AlohaTextView totalViewers = rootView.findViewById(id);
      if (totalViewers == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is held as a plain View, so any view type carrying this id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here; a root of another type throws ClassCastException rather than
      // the missing-view error.
      return new LayoutDalveLioEventsBinding((ConstraintLayout) rootView, eventName, eventDate, trueFans, newViewers, totalViewers, divider);
    }
    // Reached only through a break, with id naming the view that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
