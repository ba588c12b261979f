package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.selectioncontrol.AlohaCheckBox;
import com.valmelin.android.common.views.BoxStyleEditText;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaButton button;

    public final BoxStyleEditText editText;

    public final BoxStyleEditText text1;

    public final BoxStyleEditText text2;

    public final BoxStyleEditText text3;

    public final NavBarBinding divider;

    public final AlohaCheckBox imageView;

    public final AppCompatTextView textView;

    /**
     * The four inputs land in editText, text1, text2 and text3 in parameter order. The nested nav
     * binding is stored as divider, and the checkbox as imageView.
     */
    public FormBinding(ConstraintLayout rootView, AlohaButton cta,
            BoxStyleEditText input1, BoxStyleEditText input2,
            BoxStyleEditText input3, BoxStyleEditText input4,
            NavBarBinding lineIn, AlohaCheckBox checkbox,
            AppCompatTextView label) {
        this.root = rootView;
        this.button = cta;
        this.editText = input1;
        this.text1 = input2;
        this.text2 = input3;
        this.text3 = input4;
        this.divider = lineIn;
        this.imageView = checkbox;
        this.textView = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
