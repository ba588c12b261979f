/*
 * Binds an already-inflated feature row to its icon and text views. It is used on included layouts
 * by ReportScreenBinding, so a missing child here surfaces as an error naming feature_icon or
 * feature_text rather than the outer include's id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class FeatureItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final AppCompatTextView featureText;

  public FeatureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView labelView) {
    this.rootView = rootView;
    this.featureIcon = iconView;
    this.featureText = labelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Icon is looked up before text, so when both are absent only feature_icon is reported.
   */
  @NonNull
  public static FeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feature_icon;
      AppCompatImageView featureIcon = (AppCompatImageView) rootView.findViewById(id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.feature_text;
      AppCompatTextView featureText = (AppCompatTextView) rootView.findViewById(id);
      if (featureText == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FeatureItemBinding((ConstraintLayout) rootView, featureIcon, featureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
