/*
 * No-argument callback that serves two kinds of target. Variants 0 and 2 refresh the home
 * activity, and variants 1, 3 and 4 navigate up from the event details fragment. The target's type
 * has to match the variant, or the cast in that branch throws ClassCastException.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.valmelin.android.home.presentation.HomeActivity;
import com.valmelin.android.home.presentation.details.fragment.EventDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeEventDetailsAction extends Lambda implements Function0 {

    public final int variant;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((HomeActivity) this.target).refresh();
                return Unit.INSTANCE;
            case 1:
                // Valid only when the target is the event details fragment, whose nav controller
                // performs the navigate-up.
                NavHostFragment.findNavController((EventDetailsFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            case 2:
                ((HomeActivity) this.target).refresh();
                return Unit.INSTANCE;
            case 3:
                NavHostFragment.findNavController((EventDetailsFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            case 4:
                NavHostFragment.findNavController((EventDetailsFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 4 throws NullPointerException.
                throw null;
        }
    }

    public HomeEventDetailsAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }
}
