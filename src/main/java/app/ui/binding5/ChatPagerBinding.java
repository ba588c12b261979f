/*
 * View binding for a chat pager screen. It holds a TabLayout and ViewPager2 pair, a scroll-down
 * button, a RecyclerView, a PublicChatNestedScrollView, an end guideline and two nested parts, a
 * ChatComposerBinding and a ProductListView. Every reference is set once in the constructor, and
 * getRoot returns the first ConstraintLayout argument.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmelin.android.messaging.view.PublicChatNestedScrollView;

public final class ChatPagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Guideline guideEnd;
    /**
     * This is a nested binding, not a plain view: its own getRoot gives the view that sits inside
     * this layout.
     */
    public final ChatComposerBinding inShopPinned;
    public final ProductListView inShoutBox;
    public final RecyclerView recyclerView;
    public final AppCompatButton btnChatScrollDown;
    public final PublicChatNestedScrollView scrollView;
    public final TabLayout chatPagerCalleTecTabLayout;
    public final ViewPager2 chatPagerVpCalleTec;

    /**
     * Argument order differs from field order. Only the first guideline (guide_end) is stored, and the other
     * two guidelines and the second ConstraintLayout are not kept.
     */
    public ChatPagerBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, TabLayout tabLayout, ViewPager2 viewPager2, Guideline guideline, Guideline guideline2, Guideline guideline3, ChatComposerBinding chatComposerBinding, ProductListView productListView, ConstraintLayout constraintLayout2, RecyclerView recyclerView, PublicChatNestedScrollView publicChatNestedScrollView) {
        this.rootView = constraintLayout;
        this.btnChatScrollDown = appCompatButton;
        this.chatPagerCalleTecTabLayout = tabLayout;
        this.chatPagerVpCalleTec = viewPager2;
        // Only this guideline stays reachable after construction, so code that needs the other two
        // has to find them through the root view.
        this.guideEnd = guideline;
        this.inShopPinned = chatComposerBinding;
        this.inShoutBox = productListView;
        this.recyclerView = recyclerView;
        this.scrollView = publicChatNestedScrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
