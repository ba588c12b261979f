/*
 * Holds the toolbar and list views of the monthly grading detail screen. Only bind is offered, so
 * the layout must be inflated elsewhere and its root passed in. bind then finds four views in turn
 * and casts the root.
 */
package com.valmelin.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the monthly grading detail screen: a toolbar with back and info buttons over one list.
 */
public final class HomeDalveLioFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackBtn;

  @NonNull
  public final AlohaTextView toolbarTitle;

  @NonNull
  public final AppCompatImageButton toolbarInfoBtn;

  /**
   * The screen's single list. This class sets no adapter or content on it; that is left to the
   * binding's owner.
   */
  @NonNull
  public final RecyclerView rv;

  public HomeDalveLioFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton toolbarBackBtn, @NonNull AlohaTextView toolbarTitle, @NonNull AppCompatImageButton toolbarInfoBtn, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarTitle = toolbarTitle;
    this.toolbarInfoBtn = toolbarInfoBtn;
    this.rv = rv;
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
  public static HomeDalveLioFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out here, skipping the constructor call and reaching the throw.
    missingId: {
      id = R.id.toolbar_back_btn;
      AppCompatImageButton toolbarBackBtn = rootView.findViewById(id);
      if (toolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AlohaTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_info_btn;
      AppCompatImageButton toolbarInfoBtn = rootView.findViewById(id);
      if (toolbarInfoBtn == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, only after all four lookups have succeeded.
      return new HomeDalveLioFragmentBinding((ConstraintLayout) rootView, toolbarBackBtn, toolbarTitle, toolbarInfoBtn, rv);
    }
    // Resolved to a name only on failure. getResourceName throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
