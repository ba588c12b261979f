package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;

/**
 * Keeps the two EditText fields and the submit button.
 */
public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final AlohaButton submitButton;

  /**
   * The two AlohaInputField wrappers and the title text are accepted but not kept, so code that
   * needs them must look them up from rootView.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull AlohaButton submitButton,
      @NonNull AlohaInputField secondLayout, @NonNull AlohaInputField firstLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
