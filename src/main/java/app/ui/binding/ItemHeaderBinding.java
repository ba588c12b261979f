/*
 * Wraps a header item's root and exposes its leading and trailing icons. It has no inflate or
 * bind, so the caller passes the views to the constructor, and the root may be any View type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ItemHeaderBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  public ItemHeaderBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull AlohaTextView title, @NonNull AppCompatImageView trailingIcon,
      @NonNull AlohaTextView subtitle) {
    this.rootView = rootView;
    // The first image argument, named icon, becomes leadingIcon.
    this.leadingIcon = icon;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
