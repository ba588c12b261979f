/*
 * Holds references to the views of a card layout rooted at a CardView: avatar, badge and icon
 * images, a close button, a title, a divider, a frame layout and a nested RootLayoutBinding. The
 * constructor only assigns the references it receives, and getRoot returns the card so it can be
 * attached to a parent.
 */
package app.live.client.lanritor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvara.circleinitialsview.CircleInitialsView;

public final class CardItemBinding implements ViewBinding {
  public final CardView rootView;

  public final FrameLayout frameLayout;

  public final CircleInitialsView avatarImage;

  public final AppCompatImageView badgeImage;

  public final AppCompatImageView iconImage;

  public final AppCompatImageButton closeButton;

  /**
   * Binding nested inside this one; reach the inner content's root through its own getRoot.
   */
  public final RootLayoutBinding contentBinding;

  public final AppCompatTextView titleView;

  public final View divider;

  public CardItemBinding(CardView rootView, FrameLayout frameLayout,
      CircleInitialsView avatarImage, AppCompatImageView badgeImage, AppCompatImageView iconImage,
      AppCompatImageButton closeButton, RootLayoutBinding contentBinding,
      ConstraintLayout contentLayout, AppCompatTextView titleView, View divider) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.contentBinding = contentBinding;
    this.titleView = titleView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
