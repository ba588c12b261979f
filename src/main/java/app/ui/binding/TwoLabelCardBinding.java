/*
 * Pairs a ConstraintLayout root with a title text and a detail text supplied through the
 * constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class TwoLabelCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final AlohaTextView detailText;

  /**
   * titleText and detailText share a type, so swapped arguments compile and fill each field with
   * the other view.
   */
  public TwoLabelCardBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView titleText,
      @NonNull AlohaTextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
