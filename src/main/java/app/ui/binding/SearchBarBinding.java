/*
 * Binds an already-inflated labelled field with an edit text, a required marker, a title and an
 * optional image button. It reuses the field_edit_text and field_title ids that InputFieldBinding
 * reads, but needs field_required_marker and optional_button instead of a hint and click overlay.
 * bind throws naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class SearchBarBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText fieldEditText;

  /**
   * Found under R.id.field_required_marker and passed to the constructor as hintText.
   */
  @NonNull
  public final AlohaTextView fieldRequiredMarker;

  /**
   * Found under R.id.field_title and passed in as headerText.
   */
  @NonNull
  public final AlohaTextView fieldTitle;

  /**
   * Found under R.id.optional_button and passed in as clearAction.
   */
  @NonNull
  public final AppCompatImageButton optionalButton;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText editText,
      @NonNull AlohaTextView hintText, @NonNull AlohaTextView headerText,
      @NonNull AppCompatImageButton clearAction) {
    this.rootView = rootView;
    this.fieldEditText = editText;
    this.fieldRequiredMarker = hintText;
    this.fieldTitle = headerText;
    this.optionalButton = clearAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is edit text, required marker, title, optional button; a break leaves id on the
    // first absent one.
    missingId: {
      id = R.id.field_edit_text;
      AppCompatEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.field_required_marker;
      AlohaTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.field_title;
      AlohaTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.optional_button;
      AppCompatImageButton clearAction = rootView.findViewById(id);
      if (clearAction == null) {
        break missingId;
      }

      // The field's root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new SearchBarBinding((ConstraintLayout) rootView, editText, hintText, headerText, clearAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
