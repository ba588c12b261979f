package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class ReportScreenBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * headerBar and searchBar are nested FeatureItemBinding objects; their views are reached through
   * their own fields.
   */
  @NonNull
  public final FeatureItemBinding headerBar;

  @NonNull
  public final FeatureItemBinding searchBar;

  @NonNull
  public final AlohaButton primaryButton;

  @NonNull
  public final AlohaButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AlohaTextView emptyText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * loaderContainer is a nested LoaderBinding.
   */
  @NonNull
  public final LoaderBinding loaderContainer;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AlohaButton applyButton;

  @NonNull
  public final AlohaButton resetButton;

  /**
   * recyclerView becomes reportList, emptyView rather than empty becomes emptyText, and
   * primaryButton2 and secondaryButton2 become applyButton and resetButton. Many arguments share a
   * type, so a swapped pair still compiles.
   */
  public ReportScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureItemBinding headerBar, @NonNull FeatureItemBinding searchBar,
      @NonNull AlohaButton primaryButton, @NonNull AlohaButton secondaryButton,
      @NonNull AppCompatTextView title, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitle, @NonNull AlohaTextView empty,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView emptyView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout content, @NonNull LoaderBinding loader,
      @NonNull ConstraintLayout footer, @NonNull AlohaTextView info,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatEditText searchInput,
      @NonNull RecyclerView recyclerView2, @NonNull AlohaButton primaryButton2,
      @NonNull AlohaButton secondaryButton2) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.searchBar = searchBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = title;
    this.reportList = recyclerView;
    this.subtitleText = subtitle;
    this.backButton = backButton;
    this.emptyText = emptyView;
    this.contentLayout = content;
    this.loaderContainer = loader;
    this.footerLayout = footer;
    this.filterButton = filterButton;
    this.searchInput = searchInput;
    this.applyButton = primaryButton2;
    this.resetButton = secondaryButton2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
