package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class IconCardBinding implements p0.f0.a {

  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AlohaTextView labelView;

  /**
   * The iconView field gets iconView2, the plain ImageView, not the AlohaIconView parameter named
   * iconView.
   */
  public IconCardBinding(@NonNull CardView rootView, @NonNull AlohaIconView iconView,
      @NonNull ImageView iconView2, @NonNull AlohaTextView labelText,
      @NonNull CardView iconCardView) {
    this.rootView = rootView;
    this.iconView = iconView2;
    this.labelView = labelText;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
