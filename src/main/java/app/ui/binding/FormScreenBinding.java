/*
 * Binds the withraw_money_bank_verification layout: three text inputs with their input-field
 * wrappers, two buttons, a horizontal guideline and a title. inflate passes the detached root to
 * bind, attaching it to a parent first if asked. bind checks ten IDs in order and builds the
 * binding only when all exist; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;
import com.valmelin.android.R;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.account_name through the firstInput parameter.
   */
  @NonNull
  public final EditText accountName;

  /**
   * Filled from R.id.bank_name through the rateInput parameter.
   */
  @NonNull
  public final EditText secondInput;

  /**
   * Filled from R.id.account_number through the ratingInput parameter.
   */
  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * The three EditText parameters share a type, so their order here and in the call from bind
   * decides which view each field gets. The compiler will not catch a swap.
   */
  public FormScreenBinding(@NonNull ConstraintLayout rootView, @NonNull EditText firstInput,
      @NonNull EditText rateInput, @NonNull EditText ratingInput, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull AlohaInputField thirdLayout,
      @NonNull AlohaInputField secondLayout, @NonNull AlohaInputField firstLayout,
      @NonNull Guideline horizontalGuideline, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accountName = firstInput;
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

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_withraw_money_bank_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order: account_name, bank_name, account_number, first_button, second_button, third_layout,
    // second_layout, first_layout, horizontal_guideline, title_text. Example: if everything
    // through second_button is present but third_layout is not, the message names third_layout.
    missingId: {
      id = R.id.account_name;
      EditText firstInput = rootView.findViewById(id);
      if (firstInput == null) {
        break missingId;
      }
      id = R.id.bank_name;
      EditText rateInput = rootView.findViewById(id);
      if (rateInput == null) {
        break missingId;
      }
      id = R.id.account_number;
      EditText ratingInput = rootView.findViewById(id);
      if (ratingInput == null) {
        break missingId;
      }
      id = R.id.first_button;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }
      id = R.id.third_layout;
      AlohaInputField thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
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
      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = rootView.findViewById(id);
      if (horizontalGuideline == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed.
      return new FormScreenBinding((ConstraintLayout) rootView, firstInput, rateInput, ratingInput, firstButton, secondButton, thirdLayout, secondLayout, firstLayout, horizontalGuideline, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
