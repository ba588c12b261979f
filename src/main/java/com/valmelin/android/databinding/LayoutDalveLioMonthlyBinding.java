/*
 * Binds a monthly row in a ConstraintLayout root: a logo, name and status texts, a month divider,
 * three figure texts and a bottom divider. bind fetches all eight children by id in that order. At
 * the first one missing, it leaves the labeled block and throws a NullPointerException naming it.
 * Only with all eight found does it cast the root and build the binding, whose fields just hold
 * the views.
 */
package com.valmelin.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for a monthly grading row, bound from its root view monthly_item_root.
 */
public final class LayoutDalveLioMonthlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView monthlyLogo;

  @NonNull
  public final AlohaTextView monthName;

  @NonNull
  public final AlohaTextView monthlyStatus;

  @NonNull
  public final View monthDivider;

  @NonNull
  public final AlohaTextView bonus;

  @NonNull
  public final AlohaTextView trueFans;

  @NonNull
  public final AlohaTextView viewers;

  @NonNull
  public final View divider;

  public LayoutDalveLioMonthlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView monthlyLogo, @NonNull AlohaTextView monthName, @NonNull AlohaTextView monthlyStatus, @NonNull View monthDivider, @NonNull AlohaTextView bonus, @NonNull AlohaTextView trueFans, @NonNull AlohaTextView viewers, @NonNull View divider) {
    this.rootView = rootView;
    this.monthlyLogo = monthlyLogo;
    this.monthName = monthName;
    this.monthlyStatus = monthlyStatus;
    this.monthDivider = monthDivider;
    this.bonus = bonus;
    this.trueFans = trueFans;
    this.viewers = viewers;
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
  public static LayoutDalveLioMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // Every break below lands after this block, where the throw reads id.
    missingId: {
      id = R.id.monthly_logo;
      // findViewById searches rootView and every descendant, so the first four views, whose ids
      // match those in the grade header binding, may be nested anywhere in this row.
      ImageView monthlyLogo = rootView.findViewById(id);
      if (monthlyLogo == null) {
        break missingId;
      }

      id = R.id.month_name;
      AlohaTextView monthName = rootView.findViewById(id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.monthly_status;
      AlohaTextView monthlyStatus = rootView.findViewById(id);
      if (monthlyStatus == null) {
        break missingId;
      }

      id = R.id.month_divider;
      // monthDivider and divider are typed View, so they accept any view type; the AlohaTextView
      // lookups cast and can throw ClassCastException on a mismatch.
      View monthDivider = rootView.findViewById(id);
      if (monthDivider == null) {
        break missingId;
      }

      id = R.id.bonus;
      AlohaTextView bonus = rootView.findViewById(id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.true_fans;
      AlohaTextView trueFans = rootView.findViewById(id);
      if (trueFans == null) {
        break missingId;
      }

      id = R.id.viewers;
      AlohaTextView viewers = rootView.findViewById(id);
      if (viewers == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Nine arguments in constructor order: the cast root, then the eight views in lookup order.
      return new LayoutDalveLioMonthlyBinding((ConstraintLayout) rootView, monthlyLogo, monthName, monthlyStatus, monthDivider, bonus, trueFans, viewers, divider);
    }
    // For example, with both bonus and viewers missing, the lookups stop at bonus and the message
    // names id/bonus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
