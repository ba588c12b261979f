/*
 * Holds a ConstraintLayout root and two RecyclerViews, which callers pass in directly through the
 * constructor; getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBankList;

  @NonNull
  public final RecyclerView rvBankListShimmer;

  /**
   * rvBankList and rvBankListShimmer are set from firstList and secondList in that order. Both
   * share a type, so swapping the arguments swaps the fields without a compile error.
   */
  public DualListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.rvBankList = firstList;
    this.rvBankListShimmer = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
