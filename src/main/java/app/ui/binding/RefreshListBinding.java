/*
 * Binds the home_event_report_fragment layout: an empty-state view, a toolbar with close button,
 * title and divider, a swipe-refresh container and two RecyclerViews. inflate inflates detached,
 * optionally adds the root to a parent and calls bind. bind checks eight IDs in order and builds
 * the binding only when all are present; otherwise it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaEmptyState eventReportEmptyState;

  /**
   * Set from the backButton parameter, which bind fills from R.id.my_account_close_btn.
   */
  @NonNull
  public final AppCompatImageButton myAccountCloseBtn;

  /**
   * rvEventReport and rvShimmer come from firstList and secondList, filled from
   * R.id.rv_event_report and R.id.rv_shimmer. Both share a type, so argument order decides which
   * is which.
   */
  @NonNull
  public final RecyclerView rvEventReport;

  @NonNull
  public final RecyclerView rvShimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  /**
   * Arguments follow the lookup order in bind, ending with the divider found under
   * R.id.toolbar_divider.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaEmptyState emptyState, @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView titleText, @NonNull Toolbar toolbar,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AlohaDivider divider) {
    this.rootView = rootView;
    this.eventReportEmptyState = emptyState;
    this.myAccountCloseBtn = backButton;
    this.rvEventReport = firstList;
    this.rvShimmer = secondList;
    this.swipeRefreshContainer = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater creates no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Detached inflation so that the layout root is passed to bind. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_event_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if event_report_empty_state through rv_event_report are found but rv_shimmer is
    // not, the break leaves id at R.id.rv_shimmer and the message names it.
    // swipe_refresh_container and toolbar_divider are skipped.
    missingId: {
      id = R.id.event_report_empty_state;
      AlohaEmptyState eventReportEmptyState = rootView.findViewById(id);
      if (eventReportEmptyState == null) {
        break missingId;
      }
      id = R.id.my_account_close_btn;
      AppCompatImageButton myAccountCloseBtn = rootView.findViewById(id);
      if (myAccountCloseBtn == null) {
        break missingId;
      }
      id = R.id.my_account_title;
      AlohaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.my_account_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.rv_event_report;
      RecyclerView rvEventReport = rootView.findViewById(id);
      if (rvEventReport == null) {
        break missingId;
      }
      id = R.id.rv_shimmer;
      RecyclerView rvShimmer = rootView.findViewById(id);
      if (rvShimmer == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_container;
      SwipeRefreshLayout swipeRefreshContainer = rootView.findViewById(id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }
      id = R.id.toolbar_divider;
      AlohaDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after all eight views are confirmed.
      return new RefreshListBinding((ConstraintLayout) rootView, eventReportEmptyState, myAccountCloseBtn, titleText, toolbar, rvEventReport, rvShimmer, swipeRefreshContainer, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
