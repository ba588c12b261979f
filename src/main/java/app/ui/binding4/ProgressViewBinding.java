package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valmelin.android.common.views.RingProgressBar;

/**
 * The root is typed as a plain View, so getRoot promises no particular layout class.
 */
public final class ProgressViewBinding implements ViewBinding {
  public final View rootView;

  public final TextView titleView;

  public final RingProgressBar progressBar;

  public final FrameLayout progressContainer;

  public final TextView messageView;

  public ProgressViewBinding(View rootView, TextView titleView,
      RingProgressBar progressBar, FrameLayout progressContainer,
      TextView messageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
