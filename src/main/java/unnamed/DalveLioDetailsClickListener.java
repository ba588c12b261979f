/*
 * Click handler for the details screen. Kind 0 pops back up the navigation stack, and kind 1 moves
 * to the info screen through its navigation action. The nav controller is looked up from the
 * target, so the target must be the details fragment.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.valmelin.android.R;
import com.valmelin.android.home.presentation.dalvelio.details.DalveLioDetailsFragment;

public final class DalveLioDetailsClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController((DalveLioDetailsFragment) this.target).navigateUp();
                return;
            case 1:
                // Passes no arguments, navigation options or navigator extras to the info
                // destination.
                NavHostFragment.findNavController((DalveLioDetailsFragment) this.target).navigate(R.id.action_dalveLioDetailsFragment_to_dalveLioInfoFragment, null, null, null);
                return;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public DalveLioDetailsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
