/*
 * Pushes one CharSequence into textView through dirty bits. setClearText stores the value and sets
 * bit 1, invalidateAll sets bit 2, and each requests a rebind. executeBindings then takes and
 * clears the bits under the lock and writes the text if either bit was set, so several sets before
 * one pass end in a single setText with the last value.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelin.android.R;

public class ClearableTextBindingImpl extends ClearableTextBinding {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ClearableTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ClearableTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        // -1 marks every bit dirty, but the invalidateAll call at the end of the constructor
        // replaces it with 2.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.textView.setTag(null);
        // Registers this binding on the root view so a later lookup on that view finds this
        // instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // Reading and zeroing the bits in one locked step means a set that lands during this pass
        // raises bits for the next pass instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence charSequence = this.text;
        // Example: right after construction the bits are 2, and 2 & 3 is nonzero, so the text view
        // gets the text, which is still null.
        if ((j & 3) != 0) {
            this.textView.setText(charSequence);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.ui.binding5.ClearableTextBinding
    public void setClearText(CharSequence charSequence) {
        this.text = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Variable id 3 is the one this binding reports through notifyPropertyChanged.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setClearText((CharSequence) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are bound, so no field change needs a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
