/*
 * Binds a list-item layout with an icon, a value label and a name text under a ConstraintLayout
 * root. bind looks up the three children by id in a fixed order. It either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IconTextViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AlohaIconView ivItemIcon;

  public final TextView tvItemValue;

  public final AlohaTextView tvItemName;

  /**
   * Parameter names differ from field names: labelView is stored as tvItemValue and textView as
   * tvItemName.
   */
  public IconTextViewBinding(ConstraintLayout rootView, AlohaIconView iconView,
      TextView labelView, AlohaTextView textView) {
    this.rootView = rootView;
    this.ivItemIcon = iconView;
    this.tvItemValue = labelView;
    this.tvItemName = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      AlohaIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.tv_item_value;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.tv_item_name;
      AlohaTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound view is not a ConstraintLayout.
      return new IconTextViewBinding((ConstraintLayout) rootView, iconView, labelView, textView);
    }
    // Reached only through a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
