/*
 * Binds the home_pelri_tix_fragment layout. It covers a toolbar with back button, title and
 * divider, a header with a logo and texts, two RecyclerViews, a loading layout, a card, and
 * several layouts holding images, texts and three number labels. inflate always inflates detached,
 * may add the root to a parent, then calls bind. bind checks twenty-eight IDs in a fixed order and
 * builds the binding only if every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.divider.AlohaDivider;
import com.obvaria.asphalt.aloha.illustration.AlohaIllustrationView;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * firstList and secondList come from R.id.rv_pelri_tix and R.id.rv_pelri_tix_shimmer
   * respectively.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CardView card;

  /**
   * Set from the messageText parameter, which bind fills from R.id.status_item_number.
   */
  @NonNull
  public final TextView statusItemNumber;

  /**
   * totalVgItemNumber, totalGrossItemNumber and totalNetItemNumber come from the firstLabel,
   * secondLabel and thirdLabel parameters. bind fills these from R.id.total_vg_item_number,
   * R.id.total_gross_item_number and R.id.total_net_item_number.
   */
  @NonNull
  public final AlohaTextView totalVgItemNumber;

  @NonNull
  public final AlohaTextView totalGrossItemNumber;

  @NonNull
  public final AlohaTextView totalNetItemNumber;

  /**
   * Twenty-nine parameters, in the lookup order of bind after the root. Many share a text or
   * layout type, so a reordered argument still compiles and binds a field to the wrong view. Keep
   * this signature, the lookups and the constructor call aligned.
   */
  public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageButton backButton, @NonNull AlohaTextView toolbarTitleText,
      @NonNull Toolbar toolbar, @NonNull AlohaDivider divider,
      @NonNull TextView centerTitleText, @NonNull ImageView logoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull ConstraintLayout loadingLayout, @NonNull CardView card,
      @NonNull AlohaTextView detailsText, @NonNull TextView messageText,
      @NonNull AlohaDivider detailsSection, @NonNull ConstraintLayout detailLayout,
      @NonNull AlohaIllustrationView secondIcon, @NonNull AlohaTextView secondTitleText,
      @NonNull AlohaTextView firstLabel, @NonNull ConstraintLayout secondLayout,
      @NonNull ImageView secondAvatar, @NonNull AlohaTextView secondSubtitle,
      @NonNull AlohaTextView secondLabel, @NonNull ConstraintLayout thirdLayout,
      @NonNull AlohaIllustrationView thirdIcon, @NonNull AlohaTextView thirdTitleText,
      @NonNull AlohaTextView thirdLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.card = card;
    this.statusItemNumber = messageText;
    this.totalVgItemNumber = firstLabel;
    this.totalGrossItemNumber = secondLabel;
    this.totalNetItemNumber = thirdLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.home_pelri_tix_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if guideline, back_button and toolbar_title_text exist but toolbar does not, id
    // holds R.id.toolbar at the break. The message names toolbar, and the remaining twenty-four
    // IDs are never checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.back_button;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.toolbar_title_text;
      AlohaTextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.divider;
      AlohaDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.center_title_text;
      TextView centerTitleText = rootView.findViewById(id);
      if (centerTitleText == null) {
        break missingId;
      }
      id = R.id.logo_image;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.rv_pelri_tix;
      RecyclerView firstList = rootView.findViewById(id);
      if (firstList == null) {
        break missingId;
      }
      id = R.id.rv_pelri_tix_shimmer;
      RecyclerView secondList = rootView.findViewById(id);
      if (secondList == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }
      id = R.id.details_text;
      AlohaTextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }
      // status_item_number is looked up as a plain TextView and becomes statusItemNumber, separate
      // from the three total number labels further down.
      id = R.id.status_item_number;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.details_section;
      AlohaDivider detailsSection = rootView.findViewById(id);
      if (detailsSection == null) {
        break missingId;
      }
      id = R.id.detail_layout;
      ConstraintLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }
      id = R.id.second_icon;
      AlohaIllustrationView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.second_title_text;
      AlohaTextView secondTitleText = rootView.findViewById(id);
      if (secondTitleText == null) {
        break missingId;
      }
      // The three number labels are checked among their neighbours: total_vg_item_number after
      // second_title_text, total_gross_item_number after second_subtitle, and
      // total_net_item_number last of all.
      id = R.id.total_vg_item_number;
      AlohaTextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.second_layout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.second_avatar;
      ImageView secondAvatar = rootView.findViewById(id);
      if (secondAvatar == null) {
        break missingId;
      }
      id = R.id.second_subtitle;
      AlohaTextView secondSubtitle = rootView.findViewById(id);
      if (secondSubtitle == null) {
        break missingId;
      }
      id = R.id.total_gross_item_number;
      AlohaTextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.third_layout;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.third_icon;
      AlohaIllustrationView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.third_title_text;
      AlohaTextView thirdTitleText = rootView.findViewById(id);
      if (thirdTitleText == null) {
        break missingId;
      }
      id = R.id.total_net_item_number;
      AlohaTextView thirdLabel = rootView.findViewById(id);
      if (thirdLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new HomeScreenBinding((ConstraintLayout) rootView, guideline, backButton, toolbarTitleText, toolbar, divider, centerTitleText, logoImage, titleText, subtitleText, firstList, secondList, loadingLayout, card, detailsText, messageText, detailsSection, detailLayout, secondIcon, secondTitleText, firstLabel, secondLayout, secondAvatar, secondSubtitle, secondLabel, thirdLayout, thirdIcon, thirdTitleText, thirdLabel);
    }
    // Turns the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
