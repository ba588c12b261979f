/*
 * Binds a layout whose root is a ConstraintLayout with five child views: a logo image, three texts
 * and a divider. bind finds each child by id and throws at the first one that is missing. Only
 * once all five are found does it cast the root and build the binding, which just stores the
 * views; getRoot hands the root back.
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
 * Binding for the grade header of the monthly detail, bound from its root view item_root.
 */
public final class LayoutDalveLioDetailGradeBinding implements ViewBinding {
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
  public final AlohaTextView gradeLabel;

  public LayoutDalveLioDetailGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView monthlyLogo, @NonNull AlohaTextView monthName, @NonNull AlohaTextView monthlyStatus, @NonNull View monthDivider, @NonNull AlohaTextView gradeLabel) {
    this.rootView = rootView;
    this.monthlyLogo = monthlyLogo;
    this.monthName = monthName;
    this.monthlyStatus = monthlyStatus;
    this.monthDivider = monthDivider;
    this.gradeLabel = gradeLabel;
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
  public static LayoutDalveLioDetailGradeBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so after a break it names the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.monthly_logo;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth;
      // assigning the result to a typed local casts it.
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
      View monthDivider = rootView.findViewById(id);
      if (monthDivider == null) {
        break missingId;
      }

      id = R.id.grade_label;
      AlohaTextView gradeLabel = rootView.findViewById(id);
      if (gradeLabel == null) {
        break missingId;
      }

      return new LayoutDalveLioDetailGradeBinding((ConstraintLayout) rootView, monthlyLogo, monthName, monthlyStatus, monthDivider, gradeLabel);
    }
    // getResourceName returns the full package:type/name, so the message ends in id/grade_label
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
