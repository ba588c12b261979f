package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
