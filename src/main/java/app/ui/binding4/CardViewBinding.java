/*
 * Binds the share-option row layout: a ConstraintLayout root holding a button container, an icon
 * and a text view. inflate builds the view and hands it to bind. bind finds each child by id and
 * throws as soon as one is absent, so a binding made by bind has all four fields set.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class CardViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout shareBtnLayout;

  public final AppCompatImageView shareOptionIcon;

  public final AlohaTextView shareOptionText;

  public CardViewBinding(ConstraintLayout rootView,
      ConstraintLayout cardContainer, AppCompatImageView imageView,
      AlohaTextView titleView) {
    this.rootView = rootView;
    this.shareBtnLayout = cardContainer;
    this.shareOptionIcon = imageView;
    this.shareOptionText = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Passing parent with attachment off lets the inflater create layout params suited to parent
    // without adding the view. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_new_share_dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every break skips the return and lands on the error path, with id naming the view that was
    // not found. Passing all three checks reaches the return.
    missingId: {
      id = R.id.share_btn_layout;
      ConstraintLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.share_option_icon;
      AppCompatImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.share_option_text;
      AlohaTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new CardViewBinding((ConstraintLayout) rootView, cardContainer, imageView, titleView);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // shows exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
