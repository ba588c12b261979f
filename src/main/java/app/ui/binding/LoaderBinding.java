/*
 * Binds an already-inflated loader layout whose root is a FrameLayout holding a Lottie animation
 * under R.id.lav_loader. It is used by ReportScreenBinding for its included loader.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valmelin.android.R;

public final class LoaderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public LoaderBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav_loader;
      // The one required child. If it is absent, the code after the block throws
      // NullPointerException naming lav_loader.
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LoaderBinding((FrameLayout) rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
