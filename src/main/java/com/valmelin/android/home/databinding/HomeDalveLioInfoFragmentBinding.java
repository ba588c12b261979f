/*
 * Gives the grade table screen typed references to its back button, title and grade list. inflate
 * creates home_performer_grading_info_fragment and passes its root to bind. bind finds the three
 * views in order and throws with the first missing id. The fields are final, so one binding serves
 * one view tree.
 */
package com.valmelin.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the grade table screen: a toolbar with a back button over the list of grades.
 */
public final class HomeDalveLioInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackBtn;

  @NonNull
  public final AlohaTextView toolbarTitle;

  /**
   * The list of grades. Its adapter and content come from the binding's owner, not from this
   * class.
   */
  @NonNull
  public final RecyclerView rvGrades;

  public HomeDalveLioInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton toolbarBackBtn, @NonNull AlohaTextView toolbarTitle, @NonNull RecyclerView rvGrades) {
    this.rootView = rootView;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarTitle = toolbarTitle;
    this.rvGrades = rvGrades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates home_performer_grading_info_fragment into parent without attaching, then adds it when attachToParent is true.
   */
  @NonNull
  public static HomeDalveLioInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's layout params.
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.home_performer_grading_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static HomeDalveLioInfoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the failure path can name it.
    int id;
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

      // Checked last. For example, if only rv_grades is missing, the first two lookups pass and
      // the error names rv_grades.
      id = R.id.rv_grades;
      RecyclerView rvGrades = rootView.findViewById(id);
      if (rvGrades == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views; the root is cast after them.
      return new HomeDalveLioInfoFragmentBinding((ConstraintLayout) rootView, toolbarBackBtn, toolbarTitle, rvGrades);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
