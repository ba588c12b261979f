/*
 * Abstract data binding for a gift message row. It holds the tvMessage view and two bound values,
 * a CharSequence text and a LiveChatSuperLikeModel message. The generated subclass implements both
 * setters, and the getters return the last stored values.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.livechat.model.LiveChatSuperLikeModel;

public abstract class GiftMessageBinding extends ViewDataBinding {
    protected CharSequence text;
    protected LiveChatSuperLikeModel message;
    public final AppCompatTextView tvMessage;

    public GiftMessageBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.tvMessage = appCompatTextView;
    }

    public abstract void setMessage(LiveChatSuperLikeModel liveChatSuperLikeModel);

    public abstract void setText(CharSequence charSequence);

    public CharSequence getText() {
        return text;
    }

    public LiveChatSuperLikeModel getMessage() {
        return message;
    }
}
