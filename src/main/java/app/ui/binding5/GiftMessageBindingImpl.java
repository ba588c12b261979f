/*
 * Generated binding that uses three dirty bits: setText sets bit 1, setMessage sets bit 2 and
 * invalidateAll sets bit 4, and each requests a rebind. executeBindings swaps the bits to zero
 * under the lock and writes text into tvMessage only when bit 1 or bit 4 was set. The message
 * model is stored but not read there.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatSuperLikeModel;

import com.valmelin.android.R;

public class GiftMessageBindingImpl extends GiftMessageBinding {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public GiftMessageBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private GiftMessageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);
        // The invalidateAll call that ends the constructor overwrites this -1 with 4.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.tvMessage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence charSequence = this.text;
        // Mask 5 covers bits 1 and 4 but not bit 2. Bits equal to 2 alone, from a setMessage call,
        // give 2 & 5 = 0 and leave tvMessage unchanged.
        if ((j & 5) != 0) {
            this.tvMessage.setText(charSequence);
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
            // Plain assignment drops any pending bits, but bit 4 alone still passes mask 5, so the
            // current text is written again on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.ui.binding5.GiftMessageBinding
    public void setMessage(LiveChatSuperLikeModel liveChatSuperLikeModel) {
        this.message = liveChatSuperLikeModel;
        synchronized (this) {
            // Unlike setText, setMessage sends no property-change notice, and setVariable does not
            // route to it.
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override // app.ui.binding5.GiftMessageBinding
    public void setText(CharSequence charSequence) {
        this.text = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Variable id 1 is the one this binding reports through notifyPropertyChanged.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 1) {
            setText((CharSequence) variable);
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
