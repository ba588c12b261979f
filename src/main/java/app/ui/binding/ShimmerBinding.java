/*
 * Wraps a layout whose root is itself the shimmer view. bind casts the given view with no child
 * lookups, and getRoot returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.valmelin.android.R;
import androidx.viewbinding.ViewBinding;

public final class ShimmerBinding implements ViewBinding {
  @NonNull
  public final AlohaShimmer rootView;

  public ShimmerBinding(@NonNull AlohaShimmer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // A view of another type fails here with ClassCastException.
    return new ShimmerBinding((AlohaShimmer) rootView);
  }
}
