/*
 * Binds the create-or-edit event screen: toolbar, description texts, field and feature lists,
 * poster picker and preview, action buttons, and two nested bindings. inflate creates the layout
 * and hands it to bind. bind finds every child in a fixed order and, for the two feature rows and
 * the loader, builds nested bindings from the included views. The first missing view ends the
 * lookup with NullPointerException. Constructor parameter names do not match the fields, so the id
 * each view came from is the reliable guide.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvaria.asphalt.aloha.button.AlohaButton;
import com.obvaria.asphalt.aloha.text.AlohaTextView;
import com.valmelin.android.R;

public final class ReportScreenBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the include found under R.id.additional_feature_quiz, passed in as
   * headerBar.
   */
  @NonNull
  public final FeatureItemBinding additionalFeatureQuiz;

  /**
   * Nested binding for the include under R.id.additional_feature_tip_meter, passed in as
   * searchBar.
   */
  @NonNull
  public final FeatureItemBinding additionalFeatureTipMeter;

  /**
   * Found under R.id.cancel_event_btn and passed in as primaryButton; cloneEventBtn comes from
   * clone_event_btn as secondaryButton.
   */
  @NonNull
  public final AlohaButton cancelEventBtn;

  @NonNull
  public final AlohaButton cloneEventBtn;

  /**
   * Found under R.id.create_edit_event_description and passed in as title;
   * createEditPosterDescription comes from create_edit_poster_description as subtitle.
   */
  @NonNull
  public final AppCompatTextView createEditEventDescription;

  @NonNull
  public final RecyclerView createEditEventFieldsRv;

  @NonNull
  public final AppCompatTextView createEditPosterDescription;

  @NonNull
  public final AppCompatImageButton createEventToolbarBackBtn;

  /**
   * Found under R.id.create_event_toolbar_title and passed in as emptyView, while the
   * AlohaTextView under create_edit_poster_title arrives as empty.
   */
  @NonNull
  public final AlohaTextView createEventToolbarTitle;

  @NonNull
  public final ConstraintLayout editEventBtnsLayout;

  /**
   * Nested binding for the include under R.id.loader_layout, whose root must be a FrameLayout.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final ConstraintLayout posterPreviewRoot;

  /**
   * Found under R.id.poster_select_button as filterButton; posterUriEditText comes from
   * poster_uri_edit_text as searchInput.
   */
  @NonNull
  public final AppCompatImageButton posterSelectButton;

  @NonNull
  public final AppCompatEditText posterUriEditText;

  /**
   * The picked poster's file name (the argument passed as info).
   */
  @NonNull
  public final AlohaTextView posterName;

  /**
   * Found under R.id.save_event_btn as primaryButton2; updateEventBtn comes from update_event_btn
   * as secondaryButton2.
   */
  @NonNull
  public final AlohaButton saveEventBtn;

  @NonNull
  public final AlohaButton updateEventBtn;

  /**
   * Twenty-two arguments, many sharing a type. Swapping two buttons or two text views compiles but
   * wires the wrong view, so keep this order in step with the call in bind.
   */
  public ReportScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureItemBinding headerBar, @NonNull FeatureItemBinding searchBar,
      @NonNull AlohaButton primaryButton, @NonNull AlohaButton secondaryButton,
      @NonNull AppCompatTextView title, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitle, @NonNull AlohaTextView empty,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton backButton,
      @NonNull AlohaTextView emptyView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout content, @NonNull LoaderBinding loader,
      @NonNull ConstraintLayout footer, @NonNull AlohaTextView info,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatEditText searchInput,
      @NonNull RecyclerView recyclerView2, @NonNull AlohaButton primaryButton2,
      @NonNull AlohaButton secondaryButton2) {
    this.rootView = rootView;
    this.additionalFeatureQuiz = headerBar;
    this.additionalFeatureTipMeter = searchBar;
    this.cancelEventBtn = primaryButton;
    this.cloneEventBtn = secondaryButton;
    this.createEditEventDescription = title;
    this.createEditEventFieldsRv = recyclerView;
    this.createEditPosterDescription = subtitle;
    this.createEventToolbarBackBtn = backButton;
    this.createEventToolbarTitle = emptyView;
    this.editEventBtnsLayout = content;
    this.loaderLayout = loader;
    this.posterPreviewRoot = footer;
    this.posterSelectButton = filterButton;
    this.posterUriEditText = searchInput;
    this.posterName = info;
    this.saveEventBtn = primaryButton2;
    this.updateEventBtn = secondaryButton2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
  @NonNull
  public static ReportScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.create_or_edit_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every looked-up view must exist for bind to succeed, including the toolbar, the poster
    // title, the guideline and additional_features_rv, which the binding keeps no field for.
    missingId: {
      id = R.id.additional_feature_quiz;
      View additionalFeatureQuiz = rootView.findViewById(id);
      if (additionalFeatureQuiz == null) {
        break missingId;
      }
      // A nested bind throws on its own missing children. The resulting message names the inner
      // id, such as feature_icon, and this method's later lookups never run.
      FeatureItemBinding headerBar = FeatureItemBinding.bind(additionalFeatureQuiz);
      id = R.id.additional_feature_tip_meter;
      View additionalFeatureTipMeter = rootView.findViewById(id);
      if (additionalFeatureTipMeter == null) {
        break missingId;
      }
      // The same rule applies to the second feature row, which needs both feature_icon and
      // feature_text inside additional_feature_tip_meter.
      FeatureItemBinding searchBar = FeatureItemBinding.bind(additionalFeatureTipMeter);
      id = R.id.cancel_event_btn;
      AlohaButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.clone_event_btn;
      AlohaButton secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.create_edit_event_description;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.create_edit_event_fields_rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.create_edit_poster_description;
      AppCompatTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.create_edit_poster_title;
      AlohaTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.create_event_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.create_event_toolbar_back_btn;
      AppCompatImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.create_event_toolbar_title;
      AlohaTextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.create_edit_guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }
      id = R.id.edit_event_btns_layout;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.loader_layout;
      View loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The loader include must hold lav_loader and have a FrameLayout root, or this nested bind
      // throws before the poster views are looked up.
      LoaderBinding loader = LoaderBinding.bind(loaderLayout);
      id = R.id.poster_preview_root;
      ConstraintLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.poster_name;
      AlohaTextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }
      id = R.id.poster_select_button;
      AppCompatImageButton filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }
      id = R.id.poster_uri_edit_text;
      AppCompatEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.additional_features_rv;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }
      id = R.id.save_event_btn;
      AlohaButton primaryButton2 = rootView.findViewById(id);
      if (primaryButton2 == null) {
        break missingId;
      }
      id = R.id.update_event_btn;
      AlohaButton secondaryButton2 = rootView.findViewById(id);
      if (secondaryButton2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a ConstraintLayout for this cast.
      return new ReportScreenBinding((ConstraintLayout) rootView, headerBar, searchBar, primaryButton,
          secondaryButton, title, recyclerView, subtitle, empty, toolbar, backButton, emptyView, guideline,
          content, loader, footer, info, filterButton, searchInput, recyclerView2, primaryButton2,
          secondaryButton2);
    }
    // id still names the first missing view at this level; getResourceName renders it as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
