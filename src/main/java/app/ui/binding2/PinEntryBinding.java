/*
 * Binding for fragment_verify_otp: continue button, back icon, included nav bar, message text,
 * keyboard, PIN input field and description. inflate builds the layout detached, and bind checks
 * those seven children in order, binding the nav bar through NavBarBinding. The root and five of
 * the views are exposed as fields. A missing view ends with a NullPointerException naming its
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField;
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class PinEntryBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaCircularButton continueBtn;

    public final NavBarBinding layoutNavBar;

    public final AlohaTextView message;

    public final AlohaKeyboard phoneKeyboard;

    public final AlohaPinInputField pinInput;

    /**
     * Arguments are positional: heading becomes message, keypad becomes phoneKeyboard and pinIn
     * becomes pinInput.
     */
    public PinEntryBinding(ConstraintLayout rootView, AlohaCircularButton cta,
            AppCompatImageView back, NavBarBinding barIn,
            AlohaTextView heading, AlohaKeyboard keypad,
            AlohaPinInputField pinIn, AlohaTextView desc) {
        this.root = rootView;
        this.continueBtn = cta;
        this.layoutNavBar = barIn;
        this.message = heading;
        this.phoneKeyboard = keypad;
        this.pinInput = pinIn;
    }

    /**
     * Inflates detached and adds the root to parent only when asked, so parent must be non-null if
     * attachToParent is true.
     */
    public static PinEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child by ID; id always tracks the lookup that failed, so the exception names
     * that view's resource.
     */
    public static PinEntryBinding bind(View view) {
        // Several IDs here match those in InputKeyboardBinding. findViewById searches only the
        // hierarchy under view, so the same names in another layout do not interfere.
        int id = R.id.continue_btn;
        AlohaCircularButton cta = (AlohaCircularButton) view.findViewById(id);
        if (cta != null) {
            id = R.id.iv_back;
            AppCompatImageView back = (AppCompatImageView) view.findViewById(id);
            if (back != null) {
                id = R.id.layout_nav_bar;
                View barView = view.findViewById(id);
                if (barView != null) {
                    // Binding the nav bar include can throw from NavBarBinding.bind before message
                    // is checked.
                    NavBarBinding barIn = NavBarBinding.bind(barView);
                    id = R.id.message;
                    AlohaTextView heading = (AlohaTextView) view.findViewById(id);
                    if (heading != null) {
                        id = R.id.phone_keyboard;
                        AlohaKeyboard keypad = (AlohaKeyboard) view.findViewById(id);
                        if (keypad != null) {
                            id = R.id.pin_input;
                            AlohaPinInputField pinIn = (AlohaPinInputField) view.findViewById(id);
                            if (pinIn != null) {
                                id = R.id.tv_description;
                                AlohaTextView desc = (AlohaTextView) view.findViewById(id);
                                if (desc != null) {
                                    return new PinEntryBinding((ConstraintLayout) view, cta, back,
                                            barIn, heading, keypad, pinIn, desc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if pin_input is missing, id holds R.id.pin_input, tv_description is never
        // searched, and the message names pin_input.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
