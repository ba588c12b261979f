/*
 * Holds the views of a tabbed screen under a ConstraintLayout root: a TabLayout and a ViewPager2,
 * plus a back button, an icon and a title. No inflate or bind exists here, so the views must be
 * found elsewhere and passed in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.icon.AlohaIconView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AlohaIconView iconView;

    @NonNull
    public final AlohaTextView titleText;

    /**
     * The tab layout and pager arrive as tlEventDetails and vpEventDetails and are exposed as
     * tabLayout and viewPager; this class does not link them to each other. The toolbar container
     * is accepted but not kept.
     */
    public TabbedPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlEventDetails, @NonNull ViewPager2 vpEventDetails, @NonNull Toolbar toolbarContainer, @NonNull AppCompatImageButton backButton, @NonNull AlohaIconView iconView, @NonNull AlohaTextView titleText) {
        this.rootView = rootView;
        this.tabLayout = tlEventDetails;
        this.viewPager = vpEventDetails;
        this.backButton = backButton;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
