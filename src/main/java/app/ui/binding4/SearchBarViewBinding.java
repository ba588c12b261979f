package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the search icon, the input and the clear icon. The root is a plain View that getRoot
 * returns unchanged.
 */
public final class SearchBarViewBinding implements ViewBinding {
  public final View rootView;

  public final ImageView searchIcon;

  public final EditText searchInput;

  public final ImageView clearIcon;

  public SearchBarViewBinding(View rootView, ImageView searchIcon,
      EditText searchInput, ImageView clearIcon) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
