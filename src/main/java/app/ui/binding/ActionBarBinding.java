/*
 * Binds the withraw_money_confirmation layout to typed fields, either by inflating that layout or
 * from a root view that already exists. Both inflate overloads end in bind. bind looks up seven
 * child views by ID in a fixed order and throws, naming the first one it cannot find. The root is
 * cast to ConstraintLayout and the binding is built only after every lookup succeeds, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.valmelin.android.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final TextView paidAmount;

  /**
   * Field names differ from the parameters that feed them: actionButton takes bottomButton and
   * paidAmount takes centerTitleText, which bind fills from R.id.action_button and
   * R.id.paid_amount.
   */
  public ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull AlohaButton bottomButton, @NonNull Guideline guideline,
      @NonNull ImageView centerIcon, @NonNull TextView centerSubtitleText,
      @NonNull TextView centerTitleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.actionButton = bottomButton;
    this.paidAmount = centerTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root gets
    // none until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent. The parent, when given, only supplies layout parameters, and attaching is done
    // by hand below. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_withraw_money_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if primary_button and action_button are found but guideline is not, the break
    // leaves id at R.id.guideline. The error names guideline, and center_icon onward is never
    // looked up.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.action_button;
      AlohaButton bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.center_icon;
      ImageView centerIcon = rootView.findViewById(id);
      if (centerIcon == null) {
        break missingId;
      }
      id = R.id.center_subtitle_text;
      TextView centerSubtitleText = rootView.findViewById(id);
      if (centerSubtitleText == null) {
        break missingId;
      }
      id = R.id.paid_amount;
      TextView centerTitleText = rootView.findViewById(id);
      if (centerTitleText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      return new ActionBarBinding((ConstraintLayout) rootView, primaryButton, bottomButton, guideline, centerIcon, centerSubtitleText, centerTitleText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
