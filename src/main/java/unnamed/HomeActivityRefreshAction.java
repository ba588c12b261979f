/*
 * No-argument callback that refreshes the home activity. Both variants behave the same, so the
 * variant only matters when it is outside 0 and 1.
 */
package unnamed;

import com.valmelin.android.home.presentation.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeActivityRefreshAction extends Lambda<Unit> implements Function0<Unit> {

    public final int variant;
    /**
     * Must be the home activity, or invoke fails on the cast.
     */
    public final Object activity;

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ((HomeActivity) this.activity).refresh();
                return Unit.INSTANCE;
            case 1:
                ((HomeActivity) this.activity).refresh();
                return Unit.INSTANCE;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }

    public HomeActivityRefreshAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.activity = obj;
    }
}
