/*
 * Abstract data binding that only holds the nested ProductCardBinding handed to its constructor;
 * it declares no bound variable or setter.
 */
package app.ui.binding5;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductCardHolderBinding extends ViewDataBinding {
    public final ProductCardBinding productCard;

    public ProductCardHolderBinding(Object obj, View view, int i, ProductCardBinding productCardBinding) {
        super(obj, view, i);
        this.productCard = productCardBinding;
    }
}
