package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class InputFieldBinding implements p0.f0.a {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editField;

  @NonNull
  public final View dividerView;

  /**
   * editText becomes editField and divider becomes dividerView; besides the root, only these two
   * are kept as fields.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull View divider, @NonNull AlohaTextView hintText,
      @NonNull AlohaTextView headerText) {
    this.rootView = rootView;
    this.editField = editText;
    this.dividerView = divider;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
