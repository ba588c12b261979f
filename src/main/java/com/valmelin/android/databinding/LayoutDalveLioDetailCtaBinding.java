package com.valmelin.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for a grading tip card, bound from its root card item_root.
 */
public final class LayoutDalveLioDetailCtaBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ctaIcon;

  @NonNull
  public final AlohaTextView ctaText;

  public LayoutDalveLioDetailCtaBinding(@NonNull CardView rootView, @NonNull ImageView ctaIcon, @NonNull AlohaTextView ctaText) {
    this.rootView = rootView;
    this.ctaIcon = ctaIcon;
    this.ctaText = ctaText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutDalveLioDetailCtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cta_icon;
      ImageView ctaIcon = rootView.findViewById(id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_text;
      AlohaTextView ctaText = rootView.findViewById(id);
      if (ctaText == null) {
        break missingId;
      }

      return new LayoutDalveLioDetailCtaBinding((CardView) rootView, ctaIcon, ctaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
