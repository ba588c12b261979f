/*
 * Abstract data binding for a product card. It keeps the action button, the image view, the root
 * ConstraintLayout and the title and subtitle text views, plus a LiveChatMerchandiseModel that the
 * subclass sets through the abstract setProduct.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatMerchandiseModel;

public abstract class ProductCardBinding extends ViewDataBinding {
    protected LiveChatMerchandiseModel product;
    public final AppCompatButton btnAction;
    public final ImageView imageView;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The Guideline and CardView arguments are accepted but not kept in fields, so they can only
     * be reached through the view tree.
     */
    public ProductCardBinding(Object obj, View view, int i, AppCompatButton appCompatButton, Guideline guideline, ImageView imageView, CardView cardView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.btnAction = appCompatButton;
        this.imageView = imageView;
        this.root = constraintLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    public abstract void setProduct(LiveChatMerchandiseModel liveChatMerchandiseModel);

    /**
     * Returns the model last given to setProduct, or null before the first call.
     */
    public LiveChatMerchandiseModel getProduct() {
        return product;
    }
}
