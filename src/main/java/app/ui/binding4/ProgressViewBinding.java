/*
 * Binds a progress button made of a label, a ring progress bar, its container and an indicator
 * text. The layout is merged into a parent the caller owns. inflate attaches the views to parent
 * and then binds parent itself, so rootView is that parent rather than a view this class created.
 * bind accepts any View as root and only requires the four ids to be found beneath it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;
import com.valmelin.android.common.views.RingProgressBar;

public final class ProgressViewBinding implements ViewBinding {
  public final View rootView;

  public final TextView label;

  public final RingProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final TextView progressIndicator;

  /**
   * titleView is stored as label and messageView as progressIndicator.
   */
  public ProgressViewBinding(View rootView, TextView titleView,
      RingProgressBar progressBar, FrameLayout progressContainer,
      TextView messageView) {
    this.rootView = rootView;
    this.label = titleView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressIndicator = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are added straight into parent, which becomes the root.
   */
  @NonNull
  public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime; this check throws a NullPointerException
    // named "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, which a merge layout
    // requires.
    inflater.inflate(R.layout.layout_co_hosting_button, parent);
    // Binding parent means the lookups search all of parent's children, including any it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.label;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_container;
      FrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.progress_indicator;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      return new ProgressViewBinding((View) rootView, titleView, progressBar, progressContainer, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
