package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.emptyState.AlohaEmptyState;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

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
  public final TextView titleText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AlohaEmptyState emptyState;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  /**
   * Only seven of the thirteen arguments are kept. titleText is the plain TextView; the
   * AlohaTextView titleTextNew is dropped, as are both dividers, the toolbar, subtitleText and
   * emptyTitleText.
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
}
