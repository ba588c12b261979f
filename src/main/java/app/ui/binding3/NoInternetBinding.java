/*
 * Checks that a no-internet layout contains its body and title text views, then wraps the layout's
 * ConstraintLayout root. bind() throws an exception with the resource name of the missing view
 * when either one is absent.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class NoInternetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public NoInternetBinding(ConstraintLayout rootView, AlohaTextView noInternetBody, AlohaTextView noInternetTitle) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NoInternetBinding bind(View rootView) {
        int id;
        // The lookups are nested, so reaching the break means one of them returned null. id still
        // holds that view's ID because it is set before each lookup.
        missingId: {
            id = R.id.no_internet_body;
            AlohaTextView noInternetBody = rootView.findViewById(R.id.no_internet_body);
            if (noInternetBody != null) {
                id = R.id.no_internet_title;
                AlohaTextView noInternetTitle = rootView.findViewById(R.id.no_internet_title);
                if (noInternetTitle != null) {
                    return new NoInternetBinding((ConstraintLayout) rootView, noInternetBody, noInternetTitle);
                }
            }
            break missingId;
        }
        String missingViewName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
    }

}
