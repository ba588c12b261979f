package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * Stores the root, icon and two text views once. getRoot returns the same root passed to the
 * constructor.
 */
public final class IconTextViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AlohaIconView iconView;

  public final TextView labelView;

  public final AlohaTextView textView;

  public IconTextViewBinding(ConstraintLayout rootView, AlohaIconView iconView,
      TextView labelView, AlohaTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
