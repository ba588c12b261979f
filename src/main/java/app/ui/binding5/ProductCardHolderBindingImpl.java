package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatMerchandiseModel;

import com.valmelin.android.R;

/**
 * Binds the shop rows (item_live_stream_chat_shop_group and item_live_stream_chat_shop_public): the
 * included product card shows the product set here.
 */
public class ProductCardHolderBindingImpl extends ProductDetailBinding {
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
        // Mask 6 covers bit 2 (setProduct) and bit 4 (invalidateAll), so either passes the product
        // on to the card.
        if ((j & 6) != 0) {
            this.productCard.setProduct(this.product);
        }
        // This runs on every pass, so the card's own pending changes are applied along with this
        // binding's.
        executeBindingsOn(this.productCard);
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

    @Override // app.ui.binding5.ProductDetailBinding
    public void setProduct(LiveChatMerchandiseModel liveChatMerchandiseModel) {
        // The model is assigned before the bit is set, so the rebind reads the new product.
        this.product = liveChatMerchandiseModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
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

    /**
     * Variable id 2 is the product, the id the included card binding reports it under.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setProduct((LiveChatMerchandiseModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the included product card: any change in it marks bit 1 for a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
