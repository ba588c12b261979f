/*
 * Binds the clean-mode intro layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree and passes it to bind, which wraps the root without looking up any children.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

/**
 * Binding for the clean-mode intro overlay, which is its root alone.
 */
public final class LayoutFtueCleanModeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  public LayoutFtueCleanModeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFtueCleanModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // by hand below, so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.layout_ftue_clean_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, otherwise the cast throws ClassCastException.
   */
  @NonNull
  public static LayoutFtueCleanModeBinding bind(@NonNull View rootView) {
    return new LayoutFtueCleanModeBinding((LinearLayout) rootView);
  }
}
