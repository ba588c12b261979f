/*
 * Binds a search bar under a plain View root: a leading icon, a text field and a clear icon. bind
 * finds the three views in that order and throws a NullPointerException naming the first one
 * absent. The root is not cast, so any view type can serve as the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.R;

public final class SearchBarViewBinding implements ViewBinding {
  public final View rootView;

  public final ImageView searchIcon;

  public final EditText searchField;

  public final ImageView clearIcon;

  /**
   * searchInput is stored in the field searchField.
   */
  public SearchBarViewBinding(View rootView, ImageView searchIcon,
      EditText searchInput, ImageView clearIcon) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchField = searchInput;
    this.clearIcon = clearIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.search_field;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.clear_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      return new SearchBarViewBinding((View) rootView, searchIcon, searchInput, clearIcon);
    }
    // Reached only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
