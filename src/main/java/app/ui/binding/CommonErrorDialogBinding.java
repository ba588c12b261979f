/*
 * Gives typed access to the common error dialog's button, title, description and illustration.
 * Both inflate overloads end in the three-argument form, which inflates the layout and looks up
 * the four required children directly, with no separate bind step. Lookup stops at the first
 * missing child and throws NullPointerException with that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class CommonErrorDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaButton button;

  @NonNull
  public final AlohaTextView errorDialogDescription;

  @NonNull
  public final AlohaIllustrationView errorDialogIllustView;

  @NonNull
  public final AlohaTextView errorDialogTitle;

  public CommonErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaButton button,
      @NonNull AlohaTextView description,
      @NonNull AlohaIllustrationView illustration,
      @NonNull AlohaTextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.errorDialogDescription = description;
    this.errorDialogIllustView = illustration;
    this.errorDialogTitle = titleView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CommonErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_error_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The order is button, description, illustration, title; the first null breaks out with id
    // still naming it.
    missingId: {
      id = R.id.error_dialog_button;
      View errorDialogButton = root.findViewById(id);
      if (errorDialogButton == null) {
        break missingId;
      }
      // Each found view is cast to its widget type, so a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      AlohaButton button = (AlohaButton) errorDialogButton;

      id = R.id.error_dialog_description;
      View errorDialogDescription = root.findViewById(id);
      if (errorDialogDescription == null) {
        break missingId;
      }
      AlohaTextView description = (AlohaTextView) errorDialogDescription;

      id = R.id.error_dialog_illust_view;
      View errorDialogIllustView = root.findViewById(id);
      if (errorDialogIllustView == null) {
        break missingId;
      }
      AlohaIllustrationView illustration = (AlohaIllustrationView) errorDialogIllustView;

      id = R.id.error_dialog_title;
      View errorDialogTitle = root.findViewById(id);
      if (errorDialogTitle == null) {
        break missingId;
      }
      AlohaTextView titleView = (AlohaTextView) errorDialogTitle;

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommonErrorDialogBinding((ConstraintLayout) root, button, description, illustration,
          titleView);
    }

    // Reached only through a break. id still holds the missing view's id, which getResourceName
    // turns into package:type/name.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
