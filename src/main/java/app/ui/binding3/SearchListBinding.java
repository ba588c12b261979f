/*
 * Gathers a search list screen's views: a search field, a RecyclerView, subtitle text, an alert, a
 * guideline and a group. It also holds nested bindings for the button panel, title and footer
 * layouts. Nothing is looked up here; callers pass resolved views, reach included layouts through
 * their binding objects, and get the ConstraintLayout root from getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmelin.android.common.alert.AlohaCustomAlert;
import com.valmelin.android.common.views.SearchFieldLayout;

public final class SearchListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AlohaCustomAlert customAlert;
    public final ButtonPanelBinding buttonPanel;
    public final Guideline guideline;
    public final FooterBinding footerBinding;
    public final TitleBinding titleBinding;
    public final Group group;
    public final SearchFieldLayout searchField;
    public final RecyclerView list;
    public final TextView subtitleText;

    /**
     * Arguments are matched by position. subtitleText and title are both TextView and sit side by
     * side, so swapping them still compiles, and the subtitleText field takes the first of the
     * two.
     */
    public SearchListBinding(ConstraintLayout rootView, Guideline guideline, RecyclerView list, AlohaCustomAlert customAlert, ButtonPanelBinding buttonPanel, TitleBinding titleBinding, FooterBinding footerBinding, SearchFieldLayout searchField, TextView subtitleText, TextView title, Barrier checkboxBarrier, Group group) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.list = list;
        this.customAlert = customAlert;
        this.buttonPanel = buttonPanel;
        this.titleBinding = titleBinding;
        this.footerBinding = footerBinding;
        this.searchField = searchField;
        this.subtitleText = subtitleText;
        this.group = group;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
