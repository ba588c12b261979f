/*
 * Inflates home_event_list_recycler_view_fragment and binds its empty-state view, an event list
 * and an included loader layout wrapped in a LoaderBinding. All lookups happen inside the single
 * inflate method: three IDs are checked in order, and the first missing one is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.valmelin.android.R;

public final class EventListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaEmptyState emptyState;

  @NonNull
  public final EpoxyRecyclerView eventList;

  @NonNull
  public final LoaderBinding loaderBinding;

  public EventListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaEmptyState emptyState, @NonNull EpoxyRecyclerView eventList,
      @NonNull LoaderBinding loaderBinding) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.eventList = eventList;
    this.loaderBinding = loaderBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own root; parent supplies layout parameters
    // only.
    View root = inflater.inflate(R.layout.home_event_list_recycler_view_fragment, parent, false);
    // Attachment happens before the lookups, so if a lookup fails the root has already been added
    // to parent when the exception is thrown. attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Here id is assigned only inside the failing branch, which still leaves it definitely
    // assigned after each break. Example: a missing event_list_rv sets id to R.id.event_list_rv,
    // and loader_layout is not looked up.
    missingId: {
      AlohaEmptyState emptyState = root.findViewById(R.id.event_list_empty_state);
      if (emptyState == null) {
        id = R.id.event_list_empty_state;
        break missingId;
      }
      EpoxyRecyclerView eventList = root.findViewById(R.id.event_list_rv);
      if (eventList == null) {
        id = R.id.event_list_rv;
        break missingId;
      }
      View loaderLayout = root.findViewById(R.id.loader_layout);
      if (loaderLayout == null) {
        id = R.id.loader_layout;
        break missingId;
      }
      // The loader's own binding is built only after its view is confirmed present.
      LoaderBinding loaderBinding = LoaderBinding.bind(loaderLayout);
      return new EventListFragmentBinding((ConstraintLayout) root, emptyState, eventList,
          loaderBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
