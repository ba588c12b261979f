/*
 * Holds the views of an alert layout: a FrameLayout root, the alert container, an inner frame, a
 * message text and two buttons. The constructor stores each view it is given. positiveButton
 * becomes tvCtaLeft and negativeButton becomes tvCtaRight.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class DialogViewBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout alert;

  public final FrameLayout alertLayout;

  public final AlohaTextView tvAlertText;

  public final AlohaButton tvCtaLeft;

  public final AlohaButton tvCtaRight;

  public DialogViewBinding(FrameLayout rootView, ConstraintLayout constraintLayout,
      FrameLayout frameLayout, AlohaTextView messageView,
      AlohaButton positiveButton, AlohaButton negativeButton) {
    this.rootView = rootView;
    this.alert = constraintLayout;
    this.alertLayout = frameLayout;
    this.tvAlertText = messageView;
    this.tvCtaLeft = positiveButton;
    this.tvCtaRight = negativeButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
