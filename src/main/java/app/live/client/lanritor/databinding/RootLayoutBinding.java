package app.live.client.lanritor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements p0.f0.a {
  public final ConstraintLayout rootView;

  public RootLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * The root is the only view this binding holds.
   */
  @Override
  public View b() {
    return rootView;
  }
}
