/*
 * Abstract data binding for a layout with one TextView. The generated subclass implements
 * setClearText and stores the value in text; getClearText returns the last stored value, null
 * before any set.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClearableTextBinding extends ViewDataBinding {
    public CharSequence text;
    public final TextView textView;

    public ClearableTextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    public abstract void setClearText(CharSequence charSequence);

    public CharSequence getClearText() {
        return text;
    }
}
