/*
 * Binds an already-inflated public/private choice block. bind requires five children in a fixed
 * order: two header texts, the public radio button, the radio group and the private radio button.
 * Of these it exposes only the RadioGroup, so callers read or change the selection through
 * privatePublicRadioGroup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class RadioGroupBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The group found under R.id.private_public_radio_group, passed to the constructor as
   * optionGroup.
   */
  @NonNull
  public final RadioGroup privatePublicRadioGroup;

  public RadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView headerText,
      @NonNull AlohaTextView subheaderText, @NonNull RadioButton optionOne,
      @NonNull RadioGroup optionGroup, @NonNull RadioButton optionTwo) {
    this.rootView = rootView;
    this.privatePublicRadioGroup = optionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is header_text, subheader_text, public_event_radio_btn,
    // private_public_radio_group, private_event_radio_btn. A break leaves id on the first view
    // that came back null.
    missingId: {
      id = R.id.header_text;
      AlohaTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.subheader_text;
      AlohaTextView subheaderText = rootView.findViewById(id);
      if (subheaderText == null) {
        break missingId;
      }
      id = R.id.public_event_radio_btn;
      RadioButton optionOne = rootView.findViewById(id);
      if (optionOne == null) {
        break missingId;
      }
      id = R.id.private_public_radio_group;
      RadioGroup optionGroup = rootView.findViewById(id);
      if (optionGroup == null) {
        break missingId;
      }
      id = R.id.private_event_radio_btn;
      RadioButton optionTwo = rootView.findViewById(id);
      if (optionTwo == null) {
        break missingId;
      }

      // The block's root must be a ConstraintLayout, else this cast throws ClassCastException.
      return new RadioGroupBinding((ConstraintLayout) rootView, headerText, subheaderText, optionOne, optionGroup, optionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
