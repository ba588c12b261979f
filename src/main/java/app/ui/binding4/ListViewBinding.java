package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Exposes the root and the EpoxyRecyclerView. getRoot returns the root given to the constructor.
 */
public final class ListViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EpoxyRecyclerView recyclerView;

  public ListViewBinding(ConstraintLayout rootView, AlohaTextView titleView,
      EpoxyRecyclerView recyclerView, AlohaTextView subtitleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
