/*
 * Binds the withraw_money_add_bank layout: two text inputs with their two input-field wrappers, a
 * title and a submit button. Both inflate overloads lead to bind. bind checks six IDs in order and
 * builds the binding only when all are found; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;
import com.valmelin.android.R;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText firstInput;

  /**
   * Set from the secondInput parameter, which bind looks up under R.id.bank_number.
   */
  @NonNull
  public final EditText bankNumber;

  @NonNull
  public final AlohaButton submitButton;

  /**
   * The input-field wrappers are passed second_layout before first_layout, matching the lookup
   * order in bind rather than their numbering. The two wrappers share a type, so a swap would
   * compile.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull AlohaButton submitButton,
      @NonNull AlohaInputField secondLayout, @NonNull AlohaInputField firstLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.bankNumber = secondInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_withraw_money_add_bank_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if first_input and bank_number are found but submit_button is absent, the message
    // names submit_button. The two layouts and title_text are then not checked.
    missingId: {
      id = R.id.first_input;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.bank_number;
      EditText secondInput = rootView.findViewById(id);
      if (secondInput == null) {
        break missingId;
      }
      id = R.id.submit_button;
      AlohaButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.second_layout;
      AlohaInputField secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.first_layout;
      AlohaInputField firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only once all six views exist.
      return new EditFormBinding((ConstraintLayout) rootView, firstInput, secondInput, submitButton, secondLayout, firstLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
