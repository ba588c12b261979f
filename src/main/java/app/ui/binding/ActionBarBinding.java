package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AlohaButton actionButton;

  @NonNull
  public final TextView labelText;

  /**
   * actionButton takes bottomButton, and labelText takes centerTitleText. centerSubtitleText,
   * centerTitleText and statusText are adjacent TextViews, so their order decides which one
   * becomes labelText. The guideline, centre icon, centre subtitle and status text are not stored.
   */
  public ActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull AlohaButton bottomButton, @NonNull Guideline guideline,
      @NonNull ImageView centerIcon, @NonNull TextView centerSubtitleText,
      @NonNull TextView centerTitleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.actionButton = bottomButton;
    this.labelText = centerTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
