/*
 * Wraps a single ConstraintLayout, so getRoot returns the one view it holds; CardItemBinding keeps
 * one of these as its content binding.
 */
package app.live.client.lanritor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public RootLayoutBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
