/*
 * Binds an item layout with an arrow, an icon and a name under a ConstraintLayout root. bind
 * requires all three views, in that order, but the binding keeps only the icon and the name. The
 * arrow lookup decides only whether binding succeeds.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class ImageTextViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivItemIcon;

  public final TextView tvItemName;

  /**
   * iconView is the arrow found at iv_item_arrow and is not stored; imageView becomes ivItemIcon.
   */
  public ImageTextViewBinding(ConstraintLayout rootView, ImageView iconView,
      ImageView imageView, TextView titleView) {
    this.rootView = rootView;
    this.ivItemIcon = imageView;
    this.tvItemName = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_item_arrow;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.iv_item_icon;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.tv_item_name;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageTextViewBinding((ConstraintLayout) rootView, iconView, imageView, titleView);
    }
    // id names whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
