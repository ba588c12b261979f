package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaCircularButton;
import com.obvaria.asphalt.aloha.inputfield.AlohaPinInputField;
import com.obvaria.asphalt.aloha.keyboard.AlohaKeyboard;
import com.obvaria.asphalt.aloha.text.AlohaTextView;

public final class PinEntryBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AlohaCircularButton button;

    public final NavBarBinding nav;

    public final AlohaTextView title;

    public final AlohaKeyboard keyboard;

    public final AlohaPinInputField pin;

    /**
     * back and desc are accepted but dropped. heading is exposed as title and pinIn as pin, and
     * these are the only handles callers get to those views.
     */
    public PinEntryBinding(ConstraintLayout rootView, AlohaCircularButton cta,
            AppCompatImageView back, NavBarBinding barIn,
            AlohaTextView heading, AlohaKeyboard keypad,
            AlohaPinInputField pinIn, AlohaTextView desc) {
        this.root = rootView;
        this.button = cta;
        this.nav = barIn;
        this.title = heading;
        this.keyboard = keypad;
        this.pin = pinIn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
