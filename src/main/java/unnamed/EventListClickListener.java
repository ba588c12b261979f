/*
 * Click handler for the event list in which both kinds hide the edit-profile tooltip on the target
 * fragment. The flag fixed at construction is passed along unchanged.
 */
package unnamed;

import android.view.View;

import com.valmelin.android.home.presentation.eventlist.fragment.EventListFragment;

public final class EventListClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    /**
     * Given to hideEditProfileTooltip as is on every click.
     */
    public final boolean flag;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = EventListFragment.DEFAULT_INDEX;
                ((EventListFragment) this.target).hideEditProfileTooltip(this.flag);
                return;
            case 1:
                int i2 = EventListFragment.DEFAULT_INDEX;
                ((EventListFragment) this.target).hideEditProfileTooltip(this.flag);
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public EventListClickListener(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }
}
