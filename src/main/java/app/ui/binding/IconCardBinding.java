/*
 * Binds the bank row used in money withdrawal. The root is itself a CardView. inflate creates the
 * layout and hands it to bind, which finds four required children in order and builds the binding,
 * or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class IconCardBinding implements ViewBinding {

  @NonNull
  public final CardView rootView;

  /**
   * Holds the plain ImageView found under R.id.bank_logo, not the AlohaIconView found under
   * R.id.bank_icon.
   */
  @NonNull
  public final ImageView iconView;

  /**
   * Found under R.id.bank_name and passed to the constructor as labelText.
   */
  @NonNull
  public final AlohaTextView bankName;

  public IconCardBinding(@NonNull CardView rootView, @NonNull AlohaIconView iconView,
      @NonNull ImageView iconView2, @NonNull AlohaTextView labelText,
      @NonNull CardView iconCardView) {
    this.rootView = rootView;
    this.iconView = iconView2;
    this.bankName = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflates without attaching; parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_withraw_money_bank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is bank_icon, bank_logo, bank_name, bank_icon_card. A null lookup breaks out with id
    // on that view.
    missingId: {
      id = R.id.bank_icon;
      AlohaIconView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.bank_logo;
      ImageView iconView2 = rootView.findViewById(id);
      if (iconView2 == null) {
        break missingId;
      }
      id = R.id.bank_name;
      AlohaTextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.bank_icon_card;
      CardView iconCardView = rootView.findViewById(id);
      if (iconCardView == null) {
        break missingId;
      }

      // Unlike most of these bindings the root is cast to CardView, so a layout whose root is
      // another type throws ClassCastException.
      return new IconCardBinding((CardView) rootView, iconView, iconView2, labelText, iconCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
