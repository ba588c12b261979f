/*
 * Holds a ConstraintLayout root with a nested LoaderBinding, a content container, a submit button,
 * an event list and two empty-state texts, all supplied through the constructor; getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class EventListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A whole binding for another layout rather than a single view.
   */
  @NonNull
  public final LoaderBinding headerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AlohaButton submitButton;

  @NonNull
  public final EpoxyRecyclerView eventList;

  @NonNull
  public final AlohaTextView emptyTitleText;

  @NonNull
  public final AlohaTextView emptyMessageText;

  /**
   * Each argument goes to the field of the same name. emptyTitleText and emptyMessageText share a
   * type, so the compiler does not check their order.
   */
  public EventListBinding(@NonNull ConstraintLayout rootView, @NonNull LoaderBinding headerView,
      @NonNull ConstraintLayout contentLayout, @NonNull AlohaButton submitButton,
      @NonNull EpoxyRecyclerView eventList, @NonNull AlohaTextView emptyTitleText,
      @NonNull AlohaTextView emptyMessageText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.submitButton = submitButton;
    this.eventList = eventList;
    this.emptyTitleText = emptyTitleText;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
