/*
 * Gives the create/edit form typed access to the poster image, its background, and the portrait
 * and square previews with their titles. bind searches the given root for the preview container
 * and six preview views, in a fixed order. It fails with the name of the first id it cannot find.
 * It stores the container, not the argument, as the binding's root.
 */
package com.valmelin.android.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

/**
 * The poster previews of the create/edit form. Its views live inside create_or_edit_event_fragment,
 * so it is bound from that layout's root; getRoot returns the poster preview container.
 */
public final class CreateOrEditEventPosterPreviewBinding implements ViewBinding {

  /**
   * Typed as a plain View. Unlike in the other bindings, this is not the view bind was called with
   * but the poster_preview_root found under it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView posterImage;

  @NonNull
  public final AppCompatImageView posterBackground;

  @NonNull
  public final AppCompatImageView portraitPreviewImage;

  @NonNull
  public final AlohaTextView portraitPreviewTitle;

  @NonNull
  public final AppCompatImageView squarePreviewImage;

  @NonNull
  public final AlohaTextView squarePreviewTitle;

  public CreateOrEditEventPosterPreviewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView posterImage, @NonNull AppCompatImageView posterBackground,
      @NonNull AppCompatImageView portraitPreviewImage, @NonNull AlohaTextView portraitPreviewTitle,
      @NonNull AppCompatImageView squarePreviewImage, @NonNull AlohaTextView squarePreviewTitle) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.posterBackground = posterBackground;
    this.portraitPreviewImage = portraitPreviewImage;
    this.portraitPreviewTitle = portraitPreviewTitle;
    this.squarePreviewImage = squarePreviewImage;
    this.squarePreviewTitle = squarePreviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up all seven views under rootView in a fixed order. The first missing one ends the
   * search with a NullPointerException naming its id. No cast is made on rootView, so any View
   * type works as the argument.
   */
  @NonNull
  public static CreateOrEditEventPosterPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking this labeled block skips the return, so the throw after it runs only on a failed
    // lookup.
    missingId: {
      id = R.id.poster_preview_root;
      // Every view is searched from the caller's root, not from this container, so the preview
      // views are found even if they sit outside it.
      View previewRoot = rootView.findViewById(id);
      if (previewRoot == null) {
        break missingId;
      }
      id = R.id.poster_image;
      AppCompatImageView posterImage = rootView.findViewById(id);
      if (posterImage == null) {
        break missingId;
      }
      id = R.id.poster_background;
      AppCompatImageView posterBackground = rootView.findViewById(id);
      if (posterBackground == null) {
        break missingId;
      }
      id = R.id.portrait_preview_image;
      AppCompatImageView portraitPreviewImage = rootView.findViewById(id);
      if (portraitPreviewImage == null) {
        break missingId;
      }
      id = R.id.portrait_preview_title;
      AlohaTextView portraitPreviewTitle = rootView.findViewById(id);
      if (portraitPreviewTitle == null) {
        break missingId;
      }
      id = R.id.square_preview_image;
      AppCompatImageView squarePreviewImage = rootView.findViewById(id);
      if (squarePreviewImage == null) {
        break missingId;
      }
      id = R.id.square_preview_title;
      AlohaTextView squarePreviewTitle = rootView.findViewById(id);
      if (squarePreviewTitle == null) {
        break missingId;
      }

      // previewRoot becomes the stored root, so getRoot returns the preview container rather than
      // the view passed to bind.
      return new CreateOrEditEventPosterPreviewBinding(previewRoot, posterImage, posterBackground,
          portraitPreviewImage, portraitPreviewTitle, squarePreviewImage, squarePreviewTitle);
    }
    // id still holds the failed lookup's id. For example, a missing background gives a message
    // ending in id/poster_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
