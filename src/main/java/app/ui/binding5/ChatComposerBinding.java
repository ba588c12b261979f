/*
 * View binding that keeps direct references to a LinearLayout root, a close image button and two
 * text views, a title and a subtitle, all handed in through the constructor. getRoot returns that
 * LinearLayout, the view a caller attaches or shows.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ChatComposerBinding implements ViewBinding {
    public final AppCompatImageButton imgClose;
    public final LinearLayout rootView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public ChatComposerBinding(LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.imgClose = appCompatImageButton;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
