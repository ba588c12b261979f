/*
 * Holds the views of an empty-state layout under a ConstraintLayout root: an action button, a
 * title, an illustration and a description. The constructor stores each argument in the field of
 * the same name. getRoot returns the root for whoever attaches the binding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class EmptyStateViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AlohaButton actionButton;

  public final AlohaTextView titleView;

  public final AlohaIllustrationView illustrationView;

  public final AlohaTextView descriptionView;

  public EmptyStateViewBinding(ConstraintLayout rootView,
      AlohaButton actionButton, AlohaTextView titleView,
      AlohaIllustrationView illustrationView, AlohaTextView descriptionView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.illustrationView = illustrationView;
    this.descriptionView = descriptionView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
