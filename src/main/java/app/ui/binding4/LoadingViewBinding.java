package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.common.views.RingProgressBar;

/**
 * Holds the views of one inflated layout. Every field is assigned once in the constructor and
 * never changes.
 */
public final class LoadingViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RelativeLayout relativeLayout;

  public final FrameLayout frameLayout;

  public final RingProgressBar progressBar;

  public final FrameLayout container;

  public final TextView titleView;

  public final AlohaButton button;

  public final AlohaTextView messageView;

  public LoadingViewBinding(FrameLayout rootView, RelativeLayout relativeLayout,
      FrameLayout frameLayout, RingProgressBar progressBar,
      FrameLayout container, TextView titleView, AlohaButton button,
      AlohaTextView messageView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.container = container;
    this.titleView = titleView;
    this.button = button;
    this.messageView = messageView;
  }

  /**
   * Returns the exact rootView passed in. No null check is made, so a null root comes back as
   * null.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
