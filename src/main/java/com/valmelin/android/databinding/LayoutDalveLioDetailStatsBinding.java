/*
 * Binds a card layout whose five text views show a bonus amount, bonus notes and three counts.
 * bind checks the ids in a fixed order and stops at the first missing one, so with two views
 * absent only the earlier one is reported. The card root is cast only after all five are found.
 */
package com.valmelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the stats card of the monthly detail, bound from its root card item_root.
 */
public final class LayoutDalveLioDetailStatsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AlohaTextView bonusAmount;

  @NonNull
  public final AlohaTextView bonusNotes;

  @NonNull
  public final AlohaTextView trueFansVisit;

  @NonNull
  public final AlohaTextView totalViewer;

  @NonNull
  public final AlohaTextView totalEvents;

  public LayoutDalveLioDetailStatsBinding(@NonNull CardView rootView, @NonNull AlohaTextView bonusAmount, @NonNull AlohaTextView bonusNotes, @NonNull AlohaTextView trueFansVisit, @NonNull AlohaTextView totalViewer, @NonNull AlohaTextView totalEvents) {
    this.rootView = rootView;
    this.bonusAmount = bonusAmount;
    this.bonusNotes = bonusNotes;
    this.trueFansVisit = trueFansVisit;
    this.totalViewer = totalViewer;
    this.totalEvents = totalEvents;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutDalveLioDetailStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bonus_amount;
      // The generic findViewById result is cast to AlohaTextView on assignment, so a view with
      // this id of another type throws ClassCastException instead of being reported missing.
      AlohaTextView bonusAmount = rootView.findViewById(id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonus_notes;
      AlohaTextView bonusNotes = rootView.findViewById(id);
      if (bonusNotes == null) {
        break missingId;
      }

      id = R.id.true_fans_visit;
      AlohaTextView trueFansVisit = rootView.findViewById(id);
      if (trueFansVisit == null) {
        break missingId;
      }

      id = R.id.total_viewer;
      AlohaTextView totalViewer = rootView.findViewById(id);
      if (totalViewer == null) {
        break missingId;
      }

      id = R.id.total_events;
      AlohaTextView totalEvents = rootView.findViewById(id);
      if (totalEvents == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after every child has been
      // found.
      return new LayoutDalveLioDetailStatsBinding((CardView) rootView, bonusAmount, bonusNotes, trueFansVisit, totalViewer, totalEvents);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
