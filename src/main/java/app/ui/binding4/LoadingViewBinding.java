/*
 * Binds an alert layout inside a FrameLayout root. It holds a ring progress bar, its container and
 * indicator text, plus a message and a call-to-action button. inflate creates the view and hands
 * it to bind. bind checks seven ids in a fixed order and builds the binding only when all are
 * present, so an instance from bind has no null fields. The constructor takes the views in the
 * same order bind finds them.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;
import com.valmelin.android.common.views.RingProgressBar;

public final class LoadingViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Typed as a RelativeLayout, so if the layout used another type for this id, the typed lookup
   * would throw a ClassCastException.
   */
  public final RelativeLayout alert;

  public final FrameLayout alertLayout;

  public final RingProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final TextView progressIndicator;

  public final AlohaButton tvCta;

  public final AlohaTextView tvText;

  /**
   * Parameter names differ from field names: titleView is stored as progressIndicator, button as
   * tvCta and messageView as tvText.
   */
  public LoadingViewBinding(FrameLayout rootView, RelativeLayout relativeLayout,
      FrameLayout frameLayout, RingProgressBar progressBar,
      FrameLayout container, TextView titleView, AlohaButton button,
      AlohaTextView messageView) {
    this.rootView = rootView;
    this.alert = relativeLayout;
    this.alertLayout = frameLayout;
    this.progressBar = progressBar;
    this.progressContainer = container;
    this.progressIndicator = titleView;
    this.tvCta = button;
    this.tvText = messageView;
  }

  /**
   * Inflates asphalt_aloha_custom_alert, the AlohaCustomAlert content.
   */
  public static LoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving parent while passing false for attachment lets the root take layout params from
    // parent without being added yet.
    View root = inflater.inflate(R.layout.asphalt_aloha_custom_alert, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in order; a missing one ends the search and its resource name goes
   * into the exception.
   */
  public static LoadingViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      RelativeLayout alert = rootView.findViewById(id);
      if (alert == null) {
        break missingId;
      }
      id = R.id.alert_layout;
      FrameLayout alertLayout = rootView.findViewById(id);
      if (alertLayout == null) {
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
      TextView progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.tv_cta;
      AlohaButton tvCta = rootView.findViewById(id);
      if (tvCta == null) {
        break missingId;
      }
      id = R.id.tv_text;
      AlohaTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a FrameLayout.
      return new LoadingViewBinding((FrameLayout) rootView, alert, alertLayout, progressBar,
          progressContainer, progressIndicator, tvCta, tvText);
    }
    // The resource name of the id that failed, including package and type, lets the error message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
