package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class RadioGroupBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup optionGroup;

  /**
   * Only rootView and optionGroup are kept as fields; the other arguments are not reachable from
   * this object.
   */
  public RadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView headerText,
      @NonNull AlohaTextView subheaderText, @NonNull RadioButton optionOne,
      @NonNull RadioGroup optionGroup, @NonNull RadioButton optionTwo) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
