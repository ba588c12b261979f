package app.ui.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaInputField;
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class InputKeyboardBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaCircularButton button;

    public final NavBarBinding nav;

    public final EditText editText;

    public final AlohaInputField phone;

    public final AlohaKeyboard keyboard;

    /**
     * The back image and desc text are accepted but not stored, so callers cannot reach them
     * through this binding. The nested nav binding supplies the bar.
     */
    public InputKeyboardBinding(ConstraintLayout rootView, AlohaCircularButton cta,
            AppCompatImageView back, NavBarBinding barIn,
            EditText num, AlohaInputField phoneIn, AlohaKeyboard keypad,
            AlohaTextView desc) {
        this.root = rootView;
        this.button = cta;
        this.nav = barIn;
        this.editText = num;
        this.phone = phoneIn;
        this.keyboard = keypad;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
