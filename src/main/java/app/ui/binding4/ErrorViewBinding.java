/*
 * Binds an error view laid out in a ConstraintLayout. bind checks that the description, title,
 * linear layout and retry container exist, in that order, and throws naming the first one absent.
 * The resulting binding keeps only the root. ScreenViewBinding calls bind on its error_view child,
 * so that child must contain these four views.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ErrorViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The four child views are accepted but not stored; only rootView is kept.
   */
  public ErrorViewBinding(ConstraintLayout rootView,
      AlohaTextView emptyErrorDescView, AlohaTextView emptyErrorTitleView,
      LinearLayout errorViewLinearLayout, LinearLayout retryContainer) {
    this.rootView = rootView;
  }

  public static ErrorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_error_desc_view;
      AlohaTextView emptyErrorDescView = rootView.findViewById(id);
      if (emptyErrorDescView == null) {
        break missingId;
      }

      id = R.id.empty_error_title_view;
      AlohaTextView emptyErrorTitleView = rootView.findViewById(id);
      if (emptyErrorTitleView == null) {
        break missingId;
      }

      id = R.id.error_view_linear_layout;
      LinearLayout errorViewLinearLayout = rootView.findViewById(id);
      if (errorViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.retry_container;
      LinearLayout retryContainer = rootView.findViewById(id);
      if (retryContainer == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, emptyErrorDescView,
          emptyErrorTitleView, errorViewLinearLayout, retryContainer);
    }
    // id still holds the last id tried, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
