/*
 * Abstract data binding for one TextView and one CharSequence text. The generated subclass
 * implements setText, and getText returns the last stored value, null before any call.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    protected CharSequence text;
    public final TextView textView;

    public TextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    public abstract void setText(CharSequence charSequence);

    public CharSequence getText() {
        return text;
    }
}
