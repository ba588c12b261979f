/*
 * Binding for the registration form layout. Eight child views are looked up in a fixed order and
 * stored as public fields: a button, four BoxStyleEditText inputs, an included nav bar, a checkbox
 * and a label. The nav bar include is bound through NavBarBinding.bind, which checks its own
 * children. Any missing view ends the lookup with a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.selectioncontrol.AlohaCheckBox;
import com.valmelin.android.R;
import com.valmelin.android.common.views.BoxStyleEditText;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton btnRegister;

    public final BoxStyleEditText etEmail;

    public final BoxStyleEditText etFullName;

    public final BoxStyleEditText etPhone;

    public final BoxStyleEditText etUsername;

    public final NavBarBinding layoutNavBar;

    public final AlohaCheckBox tosAgreementCheckbox;

    public final AppCompatTextView tvTosAgreement;

    /**
     * Arguments are positional and follow bind's lookup order: input1 is et_email, input2 is
     * et_full_name, input3 is et_phone and input4 is et_username. All four share the
     * BoxStyleEditText type, so swapping two arguments would still compile but would assign the
     * wrong fields.
     */
    public FormBinding(ConstraintLayout rootView, AlohaButton cta,
            BoxStyleEditText input1, BoxStyleEditText input2,
            BoxStyleEditText input3, BoxStyleEditText input4,
            NavBarBinding lineIn, AlohaCheckBox checkbox,
            AppCompatTextView label) {
        this.root = rootView;
        this.btnRegister = cta;
        this.etEmail = input1;
        this.etFullName = input2;
        this.etPhone = input3;
        this.etUsername = input4;
        this.layoutNavBar = lineIn;
        this.tosAgreementCheckbox = checkbox;
        this.tvTosAgreement = label;
    }

    /**
     * Binds layout_register_main; id always tracks the lookup that failed, so the exception names
     * that view's resource.
     */
    public static FormBinding bind(View view) {
        int id = R.id.btn_register;
        AlohaButton cta = (AlohaButton) view.findViewById(id);
        if (cta != null) {
            id = R.id.et_email;
            BoxStyleEditText input1 = (BoxStyleEditText) view.findViewById(id);
            if (input1 != null) {
                id = R.id.et_full_name;
                BoxStyleEditText input2 = (BoxStyleEditText) view.findViewById(id);
                if (input2 != null) {
                    id = R.id.et_phone;
                    BoxStyleEditText input3 = (BoxStyleEditText) view.findViewById(id);
                    if (input3 != null) {
                        id = R.id.et_username;
                        BoxStyleEditText input4 = (BoxStyleEditText) view.findViewById(id);
                        if (input4 != null) {
                            // The nav bar is found as a plain View and bound at once.
                            // NavBarBinding.bind can therefore throw for its own missing children
                            // before the checkbox and label are checked.
                            id = R.id.layout_nav_bar;
                            View barView = view.findViewById(id);
                            if (barView != null) {
                                NavBarBinding lineIn = NavBarBinding.bind(barView);
                                id = R.id.tos_agreement_checkbox;
                                AlohaCheckBox checkbox = (AlohaCheckBox) view.findViewById(id);
                                if (checkbox != null) {
                                    id = R.id.tv_tos_agreement;
                                    AppCompatTextView label = (AppCompatTextView) view.findViewById(id);
                                    if (label != null) {
                                        // Reached only when all eight lookups succeed. The root is
                                        // cast to ConstraintLayout here.
                                        return new FormBinding((ConstraintLayout) view, cta, input1,
                                                input2, input3, input4, lineIn, checkbox, label);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if et_phone is missing, id holds R.id.et_phone, so the message is "Missing
        // required view with ID: " followed by that resource's full name. getResourceName gives
        // that name in package:type/entry form.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
