/*
 * Fills a product card from one LiveChatMerchandiseModel. setProduct stores the model, sets dirty
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. When either bit was set,
 * executeBindings clears the bits under the lock, writes the action, title and subtitle text, and
 * loads or clears the image with Glide. A null product takes the same path with every value null,
 * which blanks the card.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatMerchandiseModel;

import com.bumptech.glide.Glide;
import com.valmelin.android.R;

public class ProductCardBindingImpl extends ProductCardBinding {
    public long dirtyFlags;
    /**
     * Views that carry an id but no binding expression go in slots 5 and 6 of the seven-slot array
     * that mapBindings fills. Slots 0 to 4 hold the tagged root, image, subtitle, title and
     * button.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.mcv_product_image, 6);
    }

    public ProductCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ProductCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes titleView and slot 2 becomes subtitleView, following the base
        // constructor's argument order.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[4], (Guideline) bindings[5], (ImageView) bindings[1], (CardView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.btnAction.setTag(null);
        this.imageView.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
        LiveChatMerchandiseModel liveChatMerchandiseModel = this.product;
        String action = null;
        // Only bits 1 and 2 are ever set, so mask 3 means any pending change. The model is read
        // once, and every value comes from that one read.
        long changed = j & 3;
        String title;
        String iconUrl;
        String subtitle;
        // A null model leaves all four values null, so the button, title and subtitle get null
        // text and the image is cleared.
        if (changed != 0 && liveChatMerchandiseModel != null) {
            iconUrl = liveChatMerchandiseModel.getIconUrl();
            title = liveChatMerchandiseModel.getProduct();
            subtitle = liveChatMerchandiseModel.getMarketplace();
            action = liveChatMerchandiseModel.getAction();
        } else {
            iconUrl = null;
            title = null;
            subtitle = null;
        }
        if (changed != 0) {
            this.btnAction.setText(action);
            ImageView imageView = this.imageView;
            // Load the product image only when a URL is present.
            if (iconUrl != null) {
                Glide.with(imageView).load(iconUrl).into(imageView);
            } else {
                // Clearing cancels any Glide request still aimed at this view, so an image load
                // started for an earlier product cannot fill the view after the model has changed.
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
            this.titleView.setText(title);
            this.subtitleView.setText(subtitle);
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
            // Replaces any pending bits with 2. After the constructor's call, the first pass binds
            // whatever product is set, or null if none is.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.ui.binding5.ProductCardBinding
    public void setProduct(LiveChatMerchandiseModel liveChatMerchandiseModel) {
        this.product = liveChatMerchandiseModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Variable id 2 is the one this binding reports through notifyPropertyChanged.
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
     * No observable fields are bound, so no field change needs a rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
