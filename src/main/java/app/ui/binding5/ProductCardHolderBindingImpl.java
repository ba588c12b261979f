package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelin.android.R;

public class ProductCardHolderBindingImpl extends ProductCardHolderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    static {
        // The root at index 0 includes the shop item layout into slot 1, for two slots in total.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_live_stream_chat_shop"}, new int[]{1}, new int[]{R.layout.item_live_stream_chat_shop});
    }

    public ProductCardHolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private ProductCardHolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is declared for the included card binding.
        super(bindingComponent, view, 1, (ProductCardBinding) bindings[1]);
        this.dirtyFlags = -1L;
        // Link the included product card back to this binding.
        setContainedBinding(this.productCard);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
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
        // Mask 6 covers bit 4, which invalidateAll sets, so a full rebind clears the card's
        // product.
        if ((j & 6) != 0) {
            this.productCard.setProduct(null);
        }
        // This runs on every pass, so the card's own pending changes are applied along with this
        // binding's.
        this.productCard.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included card has work.
        return this.productCard.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The card is invalidated too, so a full rebind refreshes both.
        this.productCard.invalidateAll();
        requestRebind();
    }
}
