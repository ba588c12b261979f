/*
 * Binds the share dialog layout: a title, a recycler view of options and a subtitle under a
 * ConstraintLayout root. inflate creates the view and passes it to bind. bind checks that all
 * three children exist but keeps only the recycler view. The title and subtitle are reachable only
 * through the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ListViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EpoxyRecyclerView shareDialogOptionsRv;

  /**
   * titleView and subtitleView are only checked by bind and are then dropped.
   */
  public ListViewBinding(ConstraintLayout rootView, AlohaTextView titleView,
      EpoxyRecyclerView recyclerView, AlohaTextView subtitleView) {
    this.rootView = rootView;
    this.shareDialogOptionsRv = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // parent supplies layout params for the inflated root without attaching it; addView attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.share_dialog_title;
      AlohaTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // Checked second, so a missing title is reported before a missing recycler view.
      id = R.id.share_dialog_options_rv;
      EpoxyRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.share_dialog_subtitle;
      AlohaTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ListViewBinding((ConstraintLayout) rootView, titleView, recyclerView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
