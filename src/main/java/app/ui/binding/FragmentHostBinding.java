/*
 * Wraps a ConstraintLayout root and exposes its FrameLayout as dialogContainerLayout. It has no
 * inflate or bind, so callers build it through the constructor with views they already hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogContainerLayout;

  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.dialogContainerLayout = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
