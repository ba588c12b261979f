package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * cardContainer is a separate ConstraintLayout from rootView. getRoot returns rootView, not the
 * card.
 */
public final class CardViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout cardContainer;

  public final AppCompatImageView imageView;

  public final AlohaTextView titleView;

  public CardViewBinding(ConstraintLayout rootView,
      ConstraintLayout cardContainer, AppCompatImageView imageView,
      AlohaTextView titleView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
