/*
 * Binds an already-inflated input field: the edit text and a view layered over it, found under
 * field_edit_text_click_overlay. bind needs four children, also requiring field_hint and
 * field_title. It throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class InputFieldBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText fieldEditText;

  /**
   * The view found under R.id.field_edit_text_click_overlay, passed in as divider. Its type is
   * plain View, so any widget under that id binds.
   */
  @NonNull
  public final View fieldEditTextClickOverlay;

  /**
   * Parameter order is edit text, overlay, hint, title, matching the lookup order in bind.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull View divider, @NonNull AlohaTextView hintText,
      @NonNull AlohaTextView headerText) {
    this.rootView = rootView;
    this.fieldEditText = editText;
    this.fieldEditTextClickOverlay = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id on the first missing view. For example, if the edit text and overlay exist
    // but field_hint does not, the error names field_hint.
    missingId: {
      id = R.id.field_edit_text;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.field_edit_text_click_overlay;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.field_hint;
      AlohaTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.field_title;
      AlohaTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The field's root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new InputFieldBinding((ConstraintLayout) rootView, editText, divider, hintText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
