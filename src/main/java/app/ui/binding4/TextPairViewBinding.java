package app.ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;

/**
 * The root is a plain View, returned as passed. It holds two text views.
 */
public final class TextPairViewBinding implements ViewBinding {
  public final View rootView;

  public final AlohaTextView titleView;

  public final AlohaTextView subtitleView;

  public TextPairViewBinding(View rootView, AlohaTextView titleView,
      AlohaTextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
