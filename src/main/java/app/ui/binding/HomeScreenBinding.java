package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Binding for a home screen with two lists, a card and three labelled sections. Eleven of the
 * twenty-nine constructor arguments are kept.
 */
public final class HomeScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AlohaTextView firstLabel;

  @NonNull
  public final AlohaTextView secondLabel;

  @NonNull
  public final AlohaTextView thirdLabel;

  /**
   * Many neighbouring arguments share a type (TextView, AlohaTextView, ConstraintLayout), so
   * shifting the order by one still compiles but binds views to the wrong fields.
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
    // headerText holds the view passed as messageText, not a view of its own name.
    this.headerText = messageText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
