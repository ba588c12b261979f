package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import androidx.viewbinding.ViewBinding;

/**
 * The shimmer view is itself the root, so there are no child views to hold.
 */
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
}
