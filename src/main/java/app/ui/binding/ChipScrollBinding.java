package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.plumillonforge.android.chipview.ChipView;

/**
 * The root here is a ScrollView, so getRoot hands back a ScrollView, not a ConstraintLayout.
 */
public final class ChipScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ChipView chipView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AlohaButton actionButton;

  /**
   * The layout passed as header is stored in contentLayout. Both title text arguments are dropped.
   */
  public ChipScrollBinding(@NonNull ScrollView rootView, @NonNull AlohaTextView titleText,
      @NonNull AlohaTextView titleTextNew, @NonNull ChipView chipView,
      @NonNull ConstraintLayout header, @NonNull AlohaButton actionButton) {
    this.rootView = rootView;
    this.chipView = chipView;
    this.contentLayout = header;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
