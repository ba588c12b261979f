/*
 * Binding for fragment_sign_in: a circular continue button, back icon, included nav bar, edit
 * text, input field, keyboard and description. inflate creates the layout, and bind checks those
 * seven children in a fixed order, binding the nav bar include through NavBarBinding. The root and
 * five of the views are exposed as fields. A missing view raises a NullPointerException naming its
 * resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class InputKeyboardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaCircularButton continueBtn;

    public final NavBarBinding layoutNavBar;

    public final EditText phoneEditText;

    public final AlohaInputField phoneInputFiled;

    public final AlohaKeyboard phoneKeyboard;

    /**
     * Arguments are positional and follow bind's lookup order. num becomes phoneEditText, phoneIn
     * becomes phoneInputFiled and keypad becomes phoneKeyboard.
     */
    public InputKeyboardBinding(ConstraintLayout rootView, AlohaCircularButton cta,
            AppCompatImageView back, NavBarBinding barIn,
            EditText num, AlohaInputField phoneIn, AlohaKeyboard keypad,
            AlohaTextView desc) {
        this.root = rootView;
        this.continueBtn = cta;
        this.layoutNavBar = barIn;
        this.phoneEditText = num;
        this.phoneInputFiled = phoneIn;
        this.phoneKeyboard = keypad;
    }

    /**
     * Inflates detached so bind sees the layout's own root. Attaching afterwards requires a
     * non-null parent.
     */
    public static InputKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every child by ID; id always tracks the lookup that failed, so the exception names
     * that view's resource.
     */
    public static InputKeyboardBinding bind(View view) {
        // Example: if phone_keyboard is absent, the checks from continue_btn through
        // phone_input_filed pass. id then becomes R.id.phone_keyboard, that lookup returns null,
        // and the message names phone_keyboard; tv_description is not searched.
        int id = R.id.continue_btn;
        AlohaCircularButton cta = (AlohaCircularButton) view.findViewById(id);
        if (cta != null) {
            id = R.id.iv_back;
            AppCompatImageView back = (AppCompatImageView) view.findViewById(id);
            if (back != null) {
                // The nav bar include is bound right after its lookup. A missing nav_bar or
                // nav_bar_divider inside it therefore throws from NavBarBinding.bind before
                // phone_edit_text is checked.
                id = R.id.layout_nav_bar;
                View barView = view.findViewById(id);
                if (barView != null) {
                    NavBarBinding barIn = NavBarBinding.bind(barView);
                    id = R.id.phone_edit_text;
                    EditText num = (EditText) view.findViewById(id);
                    if (num != null) {
                        id = R.id.phone_input_filed;
                        AlohaInputField phoneIn = (AlohaInputField) view.findViewById(id);
                        if (phoneIn != null) {
                            id = R.id.phone_keyboard;
                            AlohaKeyboard keypad = (AlohaKeyboard) view.findViewById(id);
                            if (keypad != null) {
                                id = R.id.tv_description;
                                AlohaTextView desc = (AlohaTextView) view.findViewById(id);
                                if (desc != null) {
                                    // The root must be a ConstraintLayout or this cast throws
                                    // ClassCastException.
                                    return new InputKeyboardBinding((ConstraintLayout) view, cta, back,
                                            barIn, num, phoneIn, keypad, desc);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
