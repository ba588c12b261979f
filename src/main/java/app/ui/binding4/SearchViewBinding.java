/*
 * Holds a search screen's views under a ConstraintLayout root: a divider, a text input, and title
 * and subtitle texts. The constructor copies each argument into the field of the same name, and
 * getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final EditText searchInput;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public SearchViewBinding(ConstraintLayout rootView, View divider,
      EditText searchInput, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchInput = searchInput;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
