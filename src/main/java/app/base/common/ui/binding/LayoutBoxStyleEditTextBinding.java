package app.base.common.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

/**
 * Binding of layout_box_style_edit_text, the boxed field that BoxStyleEditText wraps: a label
 * above the box, the edit text in it, an overlay shown while disabled and an error line below.
 */
public final class LayoutBoxStyleEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View disabledBackground;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView label;

  public LayoutBoxStyleEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View disabledBackground, @NonNull EditText editText, @NonNull TextView error,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.disabledBackground = disabledBackground;
    this.editText = editText;
    this.error = error;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout root of layout_box_style_edit_text; a missing child
   * throws NullPointerException naming its id.
   */
  @NonNull
  public static LayoutBoxStyleEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disabled_background;
      View disabledBackground = rootView.findViewById(id);
      if (disabledBackground == null) {
        break missingId;
      }
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }
      return new LayoutBoxStyleEditTextBinding((ConstraintLayout) rootView, disabledBackground,
          editText, error, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
