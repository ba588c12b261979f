/*
 * Exposes the grading reports screen's toolbar buttons, title, TabLayout and ViewPager2 as final
 * fields. inflate creates home_performer_grading_reports_fragment and hands its root to bind. bind
 * checks the five views in order and stops at the first missing one. Nothing here links the tabs
 * to the pager's pages; that is left to the binding's owner.
 */
package com.valmelin.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the grading reports screen: a toolbar, the report tabs and the pager holding one page per
 * tab.
 */
public final class HomeDalveLioReportsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackBtn;

  @NonNull
  public final AlohaTextView toolbarTitle;

  @NonNull
  public final AppCompatImageButton toolbarInfoBtn;

  /**
   * The tab strip. By itself it holds no link to reportVp.
   */
  @NonNull
  public final TabLayout reportTab;

  /**
   * The pager holding the report pages. It shows nothing until its owner gives it an adapter.
   */
  @NonNull
  public final ViewPager2 reportVp;

  /**
   * Takes views that were already found and makes no checks. bind is what verifies that each one
   * exists.
   */
  public HomeDalveLioReportsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton toolbarBackBtn, @NonNull AlohaTextView toolbarTitle, @NonNull AppCompatImageButton toolbarInfoBtn, @NonNull TabLayout reportTab, @NonNull ViewPager2 reportVp) {
    this.rootView = rootView;
    this.toolbarBackBtn = toolbarBackBtn;
    this.toolbarTitle = toolbarTitle;
    this.toolbarInfoBtn = toolbarInfoBtn;
    this.reportTab = reportTab;
    this.reportVp = reportVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates home_performer_grading_reports_fragment into parent without attaching, then adds it when attachToParent is true.
   */
  @NonNull
  public static HomeDalveLioReportsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here, and the attaching happens below. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_performer_grading_reports_fragment, parent, false);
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
  public static HomeDalveLioReportsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below can name whichever view was missing.
    int id;
    // A labeled block: a failed lookup breaks out past the return to the throw.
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

      id = R.id.report_tab;
      TabLayout reportTab = rootView.findViewById(id);
      if (reportTab == null) {
        break missingId;
      }

      // The pager is checked last. If both the tabs and the pager are missing, the error names
      // report_tab, because that lookup fails first.
      id = R.id.report_vp;
      ViewPager2 reportVp = rootView.findViewById(id);
      if (reportVp == null) {
        break missingId;
      }

      // The cast runs after all five lookups, so a root that is not a ConstraintLayout fails even
      // when every view exists.
      return new HomeDalveLioReportsFragmentBinding((ConstraintLayout) rootView, toolbarBackBtn, toolbarTitle, toolbarInfoBtn, reportTab, reportVp);
    }
    // getResourceName gives the full name of the failed id, for example one ending in
    // id/report_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
