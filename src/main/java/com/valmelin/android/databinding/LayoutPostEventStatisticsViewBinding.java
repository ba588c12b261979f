/*
 * Holds typed references to the views of the post-event statistics layout, so callers need not
 * repeat findViewById lookups. inflate creates the layout and hands its root to bind. bind looks
 * up six required views in a fixed order and wraps the nested loader in its own LoaderBinding. It
 * builds the instance only when all six are found. Every field is final and set once, so one
 * binding always refers to the single view tree it was bound from.
 */
package com.valmelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.LoaderBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * Binding for the post-event statistics card: title, the stats grid with its dashboard note, a
 * loader shown until the stats arrive, and the dismiss button.
 */
public final class LayoutPostEventStatisticsViewBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout. getRoot returns it so the binding can be attached or
   * set as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlohaTextView postEventStatsViewTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EpoxyRecyclerView postEventStatsGridRv;

  @NonNull
  public final AlohaTextView postEventStatsViewDescription;

  /**
   * A nested binding over the loader's views, so those views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final AppCompatButton postEventStatsDismissBtn;

  /**
   * Does no checks of its own. bind confirms each lookup succeeded before it calls this.
   */
  public LayoutPostEventStatisticsViewBinding(@NonNull LinearLayout rootView, @NonNull AlohaTextView postEventStatsViewTitle, @NonNull LinearLayout mainLayout, @NonNull EpoxyRecyclerView postEventStatsGridRv, @NonNull AlohaTextView postEventStatsViewDescription, @NonNull LoaderBinding loaderLayout, @NonNull AppCompatButton postEventStatsDismissBtn) {
    this.rootView = rootView;
    this.postEventStatsViewTitle = postEventStatsViewTitle;
    this.mainLayout = mainLayout;
    this.postEventStatsGridRv = postEventStatsGridRv;
    this.postEventStatsViewDescription = postEventStatsViewDescription;
    this.loaderLayout = loaderLayout;
    this.postEventStatsDismissBtn = postEventStatsDismissBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates layout_post_event_statistics_view into parent without attaching, then adds it when attachToParent is true.
   */
  @NonNull
  public static LayoutPostEventStatisticsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. The addView below does the attaching, so the root is added at
    // most once. parent must be non-null whenever attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_post_event_statistics_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every view below; otherwise this throws ClassCastException
   * or a NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutPostEventStatisticsViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A labeled block: any failed lookup breaks past the return and lands on the throw below.
    missingId: {
      id = R.id.post_event_stats_view_title;
      AlohaTextView postEventStatsViewTitle = rootView.findViewById(id);
      if (postEventStatsViewTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.post_event_stats_grid_rv;
      EpoxyRecyclerView postEventStatsGridRv = rootView.findViewById(id);
      if (postEventStatsGridRv == null) {
        break missingId;
      }

      id = R.id.post_event_stats_view_description;
      AlohaTextView postEventStatsViewDescription = rootView.findViewById(id);
      if (postEventStatsViewDescription == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Looked up as a plain View, then passed to LoaderBinding.bind, which finds the loader's own
      // views under it.
      View loaderLayoutView = rootView.findViewById(id);
      if (loaderLayoutView == null) {
        break missingId;
      }
      LoaderBinding loaderLayout = LoaderBinding.bind(loaderLayoutView);

      id = R.id.post_event_stats_dismiss_btn;
      AppCompatButton postEventStatsDismissBtn = rootView.findViewById(id);
      if (postEventStatsDismissBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. So a root of the wrong type fails here
      // even when all six views exist.
      return new LayoutPostEventStatisticsViewBinding((LinearLayout) rootView, postEventStatsViewTitle, mainLayout, postEventStatsGridRv, postEventStatsViewDescription, loaderLayout, postEventStatsDismissBtn);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // title gives a message ending in id/post_event_stats_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
