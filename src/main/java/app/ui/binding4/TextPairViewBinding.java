/*
 * Binds an expandable text block under a plain View root: a content text and an expand/collapse
 * label. bind finds the content first and then the label, and throws with the resource name of the
 * first missing id. A binding from bind therefore has both texts set.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class TextPairViewBinding implements ViewBinding {
  public final View rootView;

  public final AlohaTextView tvContent;

  public final AlohaTextView expandCollapseLabel;

  /**
   * titleView becomes tvContent and subtitleView becomes expandCollapseLabel.
   */
  public TextPairViewBinding(View rootView, AlohaTextView titleView,
      AlohaTextView subtitleView) {
    this.rootView = rootView;
    this.tvContent = titleView;
    this.expandCollapseLabel = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_content;
      AlohaTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.expand_collapse_label;
      AlohaTextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      return new TextPairViewBinding((View) rootView, titleView, subtitleView);
    }
    // id is the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
