/*
 * Inflates the shimmer placeholder used in the event report list. The layout's root is itself the
 * AlohaShimmer, so no children are looked up. The binding simply wraps that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.indicator.AlohaShimmer;
import com.valmelin.android.R;

import java.util.Objects;

public final class ShimmerContainerBinding implements ViewBinding {

  @NonNull
  public final AlohaShimmer rootView;

  public ShimmerContainerBinding(@NonNull AlohaShimmer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_event_report_shimmer_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root fails here with the message rootView.
    Objects.requireNonNull(root, "rootView");

    // The layout's root must be an AlohaShimmer, or this cast throws ClassCastException.
    return new ShimmerContainerBinding((AlohaShimmer) root);
  }
}
