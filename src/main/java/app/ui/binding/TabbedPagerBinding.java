package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabbed screen with a TabLayout, a ViewPager2 and a SwipeRefreshLayout.
 * contentBinding is a nested ButtonBinding, not a view.
 */
public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaCircularButton closeButton;

  @NonNull
  public final ButtonBinding contentBinding;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AlohaIconView iconView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AlohaTextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View dividerBottom;

  /**
   * The AlohaTextView passed as dividerBottom is not stored. The dividerBottom field takes
   * dividerBottomNew, a plain View, instead.
   */
  public TabbedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlohaCircularButton closeButton, @NonNull ButtonBinding contentBinding,
      @NonNull View dividerTop, @NonNull AlohaTextView dividerBottom,
      @NonNull ConstraintLayout footerLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatImageButton menuButton, @NonNull AlohaIconView iconView,
      @NonNull TabLayout tabLayout, @NonNull AlohaTextView titleText,
      @NonNull ConstraintLayout headerLayout, @NonNull ViewPager2 viewPager,
      @NonNull View dividerBottomNew) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentBinding = contentBinding;
    this.dividerTop = dividerTop;
    this.refreshLayout = refreshLayout;
    this.menuButton = menuButton;
    this.iconView = iconView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    // footerLayout holds the layout passed as headerLayout. The argument named footerLayout is
    // dropped.
    this.footerLayout = headerLayout;
    this.viewPager = viewPager;
    this.dividerBottom = dividerBottomNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
