package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class SearchBarBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AlohaTextView hintView;

  @NonNull
  public final AlohaTextView labelView;

  @NonNull
  public final AppCompatImageButton clearButton;

  /**
   * hintText becomes hintView, headerText becomes labelView and clearAction becomes clearButton;
   * the two AlohaTextView arguments can be swapped without a compile error.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull AlohaTextView hintText, @NonNull AlohaTextView headerText,
      @NonNull AppCompatImageButton clearAction) {
    this.rootView = rootView;
    this.inputField = editText;
    this.hintView = hintText;
    this.labelView = headerText;
    this.clearButton = clearAction;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
