package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;

/**
 * Exposes only the two buttons. cancelButton is a plain Button while confirmButton is an
 * AlohaButton. The guideline, body text and title text passed in are not kept.
 */
public final class DualButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AlohaButton confirmButton;

  public DualButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull AlohaButton confirmButton, @NonNull Guideline guideline,
      @NonNull TextView bodyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
