package com.valmelin.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the empty grading report row, bound from its root view events_item_root.
 */
public final class LayoutDalveLioEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaTextView emptyTitle;

  public LayoutDalveLioEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull AlohaTextView emptyTitle) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutDalveLioEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_title;
      AlohaTextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new LayoutDalveLioEmptyBinding((ConstraintLayout) rootView, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
