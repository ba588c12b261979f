/*
 * Holds the ConstraintLayout root and the button, title and subtitle views inside it, so callers
 * reach them without lookups; getRoot returns that layout.
 */
package app.live.client.lanritor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class AlohaLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AlohaButton alohaButton;

  public final AlohaTextView titleView;

  public final AlohaTextView subtitleView;

  /**
   * Stores the views exactly as given, with no lookup or null check.
   */
  public AlohaLayoutBinding(ConstraintLayout rootView, AlohaButton alohaButton,
      AlohaTextView titleView, AlohaTextView subtitleView) {
    this.rootView = rootView;
    this.alohaButton = alohaButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
