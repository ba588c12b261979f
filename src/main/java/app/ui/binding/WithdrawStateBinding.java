/*
 * Inflates the withraw_money_any_state layout and binds its button and empty-state view inside the
 * single inflate method. It throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.valmelin.android.R;

public final class WithdrawStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final AlohaEmptyState emptyState;

  public WithdrawStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaButton actionButton, @NonNull AlohaEmptyState emptyState) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and never attached, so the root carries no layout parameters from
    // the inflater, and the caller must add it to a container.
    View root = inflater.inflate(R.layout.layout_withraw_money_any_state_fragment, null, false);
    int id;
    // id is set only in the failing branch, which is enough for it to be definitely assigned after
    // a break. Example: a missing btn_okay reports btn_okay, and empty_state is not looked up.
    missingId: {
      AlohaButton actionButton = root.findViewById(R.id.btn_okay);
      if (actionButton == null) {
        id = R.id.btn_okay;
        break missingId;
      }
      AlohaEmptyState emptyState = root.findViewById(R.id.empty_state);
      if (emptyState == null) {
        id = R.id.empty_state;
        break missingId;
      }
      // Cast to ConstraintLayout only after both lookups succeed.
      return new WithdrawStateBinding((ConstraintLayout) root, actionButton, emptyState);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
