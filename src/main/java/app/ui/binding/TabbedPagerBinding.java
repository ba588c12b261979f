/*
 * Binds the home_event_list_fragment layout. It covers a circular create button, a tooltip view
 * wrapped in its own ButtonBinding, two background views, a toolbar area with title and two
 * buttons, tabs, a ViewPager2, a swipe-refresh container and a footer. inflate inflates detached,
 * attaches when asked and calls bind. bind checks thirteen IDs in order and builds the nested
 * binding as soon as its view is found. It constructs this binding only when every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.google.android.material.tabs.TabLayout;
import com.valmelin.android.R;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlohaCircularButton createEventActionBtn;

  /**
   * A nested binding built by ButtonBinding.bind from the view under
   * R.id.create_event_ftue_tooltip.
   */
  @NonNull
  public final ButtonBinding createEventFtueTooltip;

  /**
   * Set from the dividerTop parameter, which bind fills from
   * R.id.create_event_ftue_tooltip_background.
   */
  @NonNull
  public final View createEventFtueTooltipBackground;

  @NonNull
  public final SwipeRefreshLayout eventListMainSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageButton eventListProfileMenuBtn;

  /**
   * Filled from R.id.event_list_dalve_lio_menu_btn through the iconView parameter.
   */
  @NonNull
  public final AlohaIconView eventListDalveLioMenuBtn;

  @NonNull
  public final TabLayout eventListTabs;

  @NonNull
  public final AlohaTextView eventListTitle;

  @NonNull
  public final ConstraintLayout eventListToolbarLayout;

  @NonNull
  public final ViewPager2 eventListViewPager;

  /**
   * Set from the last parameter, dividerBottomNew, which bind fills from
   * R.id.update_profile_ftue_tooltip_background.
   */
  @NonNull
  public final View updateProfileFtueTooltipBackground;

  /**
   * Parameter names do not match the fields they feed; for example, closeButton becomes
   * createEventActionBtn and dividerTop becomes createEventFtueTooltipBackground. dividerTop and
   * dividerBottomNew are both plain View, so keep the argument order in bind exactly aligned with
   * this list.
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
    this.createEventActionBtn = closeButton;
    this.createEventFtueTooltip = contentBinding;
    this.createEventFtueTooltipBackground = dividerTop;
    this.eventListMainSwipeRefreshLayout = refreshLayout;
    this.eventListProfileMenuBtn = menuButton;
    this.eventListDalveLioMenuBtn = iconView;
    this.eventListTabs = tabLayout;
    this.eventListTitle = titleText;
    this.eventListToolbarLayout = headerLayout;
    this.eventListViewPager = viewPager;
    this.updateProfileFtueTooltipBackground = dividerBottomNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflated detached so that bind sees the layout root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_event_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if the action button and tooltip view are found but
    // create_event_ftue_tooltip_background is not, the message names that ID. The tooltip binding
    // already built is dropped.
    missingId: {
      id = R.id.create_event_action_btn;
      AlohaCircularButton createEventActionBtn = rootView.findViewById(id);
      if (createEventActionBtn == null) {
        break missingId;
      }
      id = R.id.create_event_ftue_tooltip;
      View createEventFtueTooltip = rootView.findViewById(id);
      if (createEventFtueTooltip == null) {
        break missingId;
      }
      // The nested binding is created right after its view passes the null check, before the
      // remaining eleven lookups run.
      ButtonBinding createEventFtueTooltipBinding = ButtonBinding.bind(createEventFtueTooltip);
      id = R.id.create_event_ftue_tooltip_background;
      View createEventFtueTooltipBackground = rootView.findViewById(id);
      if (createEventFtueTooltipBackground == null) {
        break missingId;
      }
      id = R.id.divider_bottom;
      AlohaTextView dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      ConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.event_list_main_swipe_refresh_layout;
      SwipeRefreshLayout eventListMainSwipeRefreshLayout = rootView.findViewById(id);
      if (eventListMainSwipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.event_list_profile_menu_btn;
      AppCompatImageButton eventListProfileMenuBtn = rootView.findViewById(id);
      if (eventListProfileMenuBtn == null) {
        break missingId;
      }
      id = R.id.event_list_dalve_lio_menu_btn;
      AlohaIconView eventListDalveLioMenuBtn = rootView.findViewById(id);
      if (eventListDalveLioMenuBtn == null) {
        break missingId;
      }
      id = R.id.event_list_tabs;
      TabLayout eventListTabs = rootView.findViewById(id);
      if (eventListTabs == null) {
        break missingId;
      }
      id = R.id.event_list_title;
      AlohaTextView eventListTitle = rootView.findViewById(id);
      if (eventListTitle == null) {
        break missingId;
      }
      id = R.id.event_list_toolbar_layout;
      ConstraintLayout eventListToolbarLayout = rootView.findViewById(id);
      if (eventListToolbarLayout == null) {
        break missingId;
      }
      id = R.id.event_list_view_pager;
      ViewPager2 eventListViewPager = rootView.findViewById(id);
      if (eventListViewPager == null) {
        break missingId;
      }
      id = R.id.update_profile_ftue_tooltip_background;
      View updateProfileFtueTooltipBackground = rootView.findViewById(id);
      if (updateProfileFtueTooltipBackground == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new TabbedPagerBinding((ConstraintLayout) rootView, createEventActionBtn,
          createEventFtueTooltipBinding, createEventFtueTooltipBackground, dividerBottom, footerLayout,
          eventListMainSwipeRefreshLayout, eventListProfileMenuBtn, eventListDalveLioMenuBtn,
          eventListTabs, eventListTitle, eventListToolbarLayout, eventListViewPager,
          updateProfileFtueTooltipBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
