/*
 * Binds the home_instant_payout_dashboard_fragment layout. It covers a primary button, a balance
 * text and its label, a toolbar with back button, title and divider, an empty-state view, a
 * history title, two RecyclerViews and a bottom divider. inflate inflates detached, attaches by
 * hand if asked and passes the root to bind. bind checks twelve IDs in order and builds the
 * binding only when every view exists; otherwise it throws, naming the first missing one.
 */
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

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  /**
   * Filled from R.id.current_balance; the view under R.id.current_balance_label goes to the
   * subtitleText parameter.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Filled from R.id.payment_history_empty_state.
   */
  @NonNull
  public final AlohaEmptyState emptyState;

  /**
   * firstList and secondList come from R.id.rv_payout_history and R.id.rv_payout_history_shimmer,
   * in that order.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * The TextView parameters, the two RecyclerViews and the two dividers share types in groups, so
   * the order here must match the constructor call in bind exactly. A swap compiles and quietly
   * rebinds fields.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AppCompatImageButton backButton, @NonNull AlohaTextView titleTextNew,
      @NonNull Toolbar toolbar, @NonNull AlohaDivider divider,
      @NonNull AlohaEmptyState emptyState, @NonNull TextView emptyTitleText,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull AlohaDivider bottomDivider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.backButton = backButton;
    this.emptyState = emptyState;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from the inflater, so the container that
    // later adds it decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned. A true
    // attachToParent needs a non-null parent.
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
    // Example: if primary_button and current_balance are present but current_balance_label is
    // missing, the break leaves id at R.id.current_balance_label. The error names it, and
    // back_button onward is not checked.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.current_balance;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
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
      AlohaTextView titleTextNew = rootView.findViewById(id);
      if (titleTextNew == null) {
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
      AlohaEmptyState emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.payment_history_title;
      TextView emptyTitleText = rootView.findViewById(id);
      if (emptyTitleText == null) {
        break missingId;
      }
      id = R.id.rv_payout_history;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }
      id = R.id.rv_payout_history_shimmer;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }
      id = R.id.bottom_divider;
      AlohaDivider bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups succeed.
      return new ListScreenBinding((ConstraintLayout) rootView, primaryButton, titleText, subtitleText, backButton, titleTextNew, toolbar, divider, emptyState, emptyTitleText, firstList, secondList, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
