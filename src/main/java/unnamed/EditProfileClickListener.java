/*
 * Click handler for the edit-profile screen. Kind 0 navigates up, while kinds 1 and 2 both open
 * the edit-picture screen through the same navigation action, so two views can share that route.
 * The nav controller comes from the target, which must be the edit-profile fragment.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.valmelin.android.R;
import com.valmelin.android.home.presentation.editprofile.EditProfileFragment;

public final class EditProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController((EditProfileFragment) this.target).navigateUp();
                return;
            case 1:
                NavHostFragment.findNavController((EditProfileFragment) this.target).navigate(R.id.action_editProfileFragment_to_editProfilePictureFragment, null, null, null);
                return;
            case 2:
                // Same navigation as kind 1, with no arguments, options or extras.
                NavHostFragment.findNavController((EditProfileFragment) this.target).navigate(R.id.action_editProfileFragment_to_editProfilePictureFragment, null, null, null);
                return;
            default:
                // Any kind outside 0 to 2 throws NullPointerException.
                throw null;
        }
    }

    public EditProfileClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
