/*
 * Abstract data binding that pairs a product model with a nested ProductCardBinding.
 * ProductCardHolderBindingImpl implements setProduct and forwards the stored product to that card
 * in executeBindings, while getProduct returns the last stored value.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatMerchandiseModel;

public abstract class ProductDetailBinding extends ViewDataBinding {
    protected LiveChatMerchandiseModel product;
    public final ProductCardBinding productCard;

    public ProductDetailBinding(Object obj, View view, int i, ProductCardBinding productCardBinding) {
        super(obj, view, i);
        this.productCard = productCardBinding;
    }

    public abstract void setProduct(LiveChatMerchandiseModel liveChatMerchandiseModel);

    public LiveChatMerchandiseModel getProduct() {
        return product;
    }
}
