package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * secondInput takes the view passed as rateInput, and thirdInput the one passed as ratingInput.
   * The three AlohaInputField arguments arrive in third, second, first order and none is stored.
   * The guideline and titleText are not stored either.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText rateInput, @NonNull EditText ratingInput, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull AlohaInputField thirdLayout,
      @NonNull AlohaInputField secondLayout, @NonNull AlohaInputField firstLayout,
      @NonNull Guideline horizontalGuideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = rateInput;
    this.thirdInput = ratingInput;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
