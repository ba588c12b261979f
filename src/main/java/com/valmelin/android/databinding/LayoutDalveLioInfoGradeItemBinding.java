/*
 * Binds one row of a grade table: a ConstraintLayout root with a logo image and three text views.
 * bind requires all four children and reports the first missing one by resource name, checking in
 * the order logo, name, retention, bonus. The constructor only stores what it is given, and
 * getRoot returns the root.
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
 * Binding for one row of the grade table, bound from its root view item_root.
 */
public final class LayoutDalveLioInfoGradeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gradeLogo;

  @NonNull
  public final AlohaTextView gradeName;

  @NonNull
  public final AlohaTextView gradeRetention;

  @NonNull
  public final AlohaTextView gradeBonus;

  public LayoutDalveLioInfoGradeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gradeLogo, @NonNull AlohaTextView gradeName, @NonNull AlohaTextView gradeRetention, @NonNull AlohaTextView gradeBonus) {
    this.rootView = rootView;
    this.gradeLogo = gradeLogo;
    this.gradeName = gradeName;
    this.gradeRetention = gradeRetention;
    this.gradeBonus = gradeBonus;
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
  public static LayoutDalveLioInfoGradeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step first sets id, so a failed lookup leaves id pointing at the view that was not
      // found.
      id = R.id.grade_logo;
      ImageView gradeLogo = rootView.findViewById(id);
      if (gradeLogo == null) {
        break missingId;
      }

      id = R.id.grade_name;
      // Assigning to AlohaTextView casts the found view, so a wrongly typed view with this id
      // throws ClassCastException here.
      AlohaTextView gradeName = rootView.findViewById(id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.grade_retention;
      AlohaTextView gradeRetention = rootView.findViewById(id);
      if (gradeRetention == null) {
        break missingId;
      }

      id = R.id.grade_bonus;
      AlohaTextView gradeBonus = rootView.findViewById(id);
      if (gradeBonus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all four children were
      // found.
      return new LayoutDalveLioInfoGradeItemBinding((ConstraintLayout) rootView, gradeLogo, gradeName, gradeRetention, gradeBonus);
    }
    // The message ends with the name from getResourceName, for example id/grade_bonus when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
