package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for a list screen with two RecyclerViews, an empty state, a primary button and a back
 * button.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AlohaEmptyState paymentHistoryEmptyState;

  @NonNull
  public final RecyclerView rvPayoutHistory;

  @NonNull
  public final RecyclerView rvPayoutHistoryShimmer;

  /**
   * Only seven of the thirteen arguments are kept. currentBalance is the plain TextView; the
   * AlohaTextView toolbarTitle is dropped, as are both dividers, the toolbar, subtitleText and
   * emptyTitleText.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull TextView currentBalance, @NonNull TextView subtitleText,
      @NonNull AppCompatImageButton backButton, @NonNull AlohaTextView toolbarTitle,
      @NonNull Toolbar toolbar, @NonNull AlohaDivider divider,
      @NonNull AlohaEmptyState paymentHistoryEmptyState, @NonNull TextView emptyTitleText,
      @NonNull RecyclerView rvPayoutHistory, @NonNull RecyclerView rvPayoutHistoryShimmer,
      @NonNull AlohaDivider bottomDivider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.currentBalance = currentBalance;
    this.backButton = backButton;
    this.paymentHistoryEmptyState = paymentHistoryEmptyState;
    this.rvPayoutHistory = rvPayoutHistory;
    this.rvPayoutHistoryShimmer = rvPayoutHistoryShimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_instant_payout_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.current_balance;
      TextView currentBalance = rootView.findViewById(id);
      if (currentBalance == null) {
        break missingId;
      }
      id = R.id.current_balance_label;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.back_button;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar_title;
      AlohaTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_divider;
      AlohaDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.payment_history_empty_state;
      AlohaEmptyState paymentHistoryEmptyState = rootView.findViewById(id);
      if (paymentHistoryEmptyState == null) {
        break missingId;
      }
      id = R.id.payment_history_title;
      TextView emptyTitleText = rootView.findViewById(id);
      if (emptyTitleText == null) {
        break missingId;
      }
      id = R.id.rv_payout_history;
      RecyclerView rvPayoutHistory = rootView.findViewById(id);
      if (rvPayoutHistory == null) {
        break missingId;
      }
      id = R.id.rv_payout_history_shimmer;
      RecyclerView rvPayoutHistoryShimmer = rootView.findViewById(id);
      if (rvPayoutHistoryShimmer == null) {
        break missingId;
      }
      id = R.id.bottom_divider;
      AlohaDivider bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, primaryButton, currentBalance, subtitleText, backButton, toolbarTitle, toolbar, divider, paymentHistoryEmptyState, emptyTitleText, rvPayoutHistory, rvPayoutHistoryShimmer, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
