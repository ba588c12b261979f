package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Binding for a list screen with pull to refresh, two RecyclerViews, an empty state and a back
 * button.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaEmptyState emptyState;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * titleText, toolbar and divider are accepted but not stored. firstList and secondList share a
   * type, so their argument order alone decides which field each view ends up in.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaEmptyState emptyState, @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView titleText, @NonNull Toolbar toolbar,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AlohaDivider divider) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.backButton = backButton;
    this.firstList = firstList;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
