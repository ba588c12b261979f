/*
 * Binds the genre_selection_dialog layout, whose root must be a ScrollView, to typed fields for
 * its chip view, main content container and save button. inflate produces the root and passes it
 * to bind. bind requires five child views in a fixed order and throws on the first one that is
 * absent, naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.plumillonforge.android.chipview.ChipView;
import com.valmelin.android.R;

public final class ChipScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ChipView forYouChipView;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AlohaButton saveButton;

  /**
   * forYouChipView, mainContent and saveButton come from the chipView, header and actionButton
   * parameters. bind fills these from for_you_chip_view, main_content and save_button.
   */
  public ChipScrollBinding(@NonNull ScrollView rootView, @NonNull AlohaTextView titleText,
      @NonNull AlohaTextView titleTextNew, @NonNull ChipView chipView,
      @NonNull ConstraintLayout header, @NonNull AlohaButton actionButton) {
    this.rootView = rootView;
    this.forYouChipView = chipView;
    this.mainContent = header;
    this.saveButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // The third argument stays false so that the returned view is the layout root. When
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.genre_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipScrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run title_text, subtitle_text, for_you_chip_view, main_content, then save_button. If
    // several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.title_text;
      AlohaTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      AlohaTextView titleTextNew = rootView.findViewById(id);
      if (titleTextNew == null) {
        break missingId;
      }
      id = R.id.for_you_chip_view;
      ChipView chipView = rootView.findViewById(id);
      if (chipView == null) {
        break missingId;
      }
      id = R.id.main_content;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.save_button;
      AlohaButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a layout whose root is not a
      // ScrollView fails here with ClassCastException instead of the missing-view error.
      return new ChipScrollBinding((ScrollView) rootView, titleText, titleTextNew, chipView, header, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
