/*
 * An Epoxy model carrying one StatItem into a PostEventStatItemView. The item must be set through
 * the postEventStatItem setter before addTo, which checks a flag the setter raises. Binding copies
 * the item into the view; handlePostBind then draws the icon, count and label from the view's
 * copy. Equality and hashing include the item, so Epoxy treats a model with a changed item as
 * changed.
 */
package app.ui.epoxy.poststat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

import postevent.model.StatItem;

/**
 * Epoxy model showing one post-event stat in a {@link PostEventStatItemView}.
 */
public class PostEventStatViewModel extends EpoxyModel
    implements GeneratedModel {

  /**
   * Bit 0 records that the item setter ran, even with null, and addTo requires it.
   */
  public final BitSet setFlags = new BitSet(1);
  public StatItem postEventStatItem;

  /**
   * onMutation runs before the write so Epoxy can check the model is not being changed after it
   * was added.
   */
  public PostEventStatViewModel postEventStatItem(StatItem postEventStatItem) {
    setFlags.set(0);
    onMutation();
    this.postEventStatItem = postEventStatItem;
    return this;
  }

  /**
   * Reads the item from the view rather than from this model, so it relies on bind having copied
   * the item across first.
   */
  @Override
  public void handlePostBind(Object view, int position) {
    PostEventStatItemView itemView = (PostEventStatItemView) view;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Show the stat's icon, its count ("--" when negative) and its label
    AppCompatImageView iconView = itemView.binding.postEventItemIcon;
    iconView.setImageResource(itemView.postEventStatItem.getIconResId());
    TextView numberView = itemView.binding.postEventItemNumber;
    int count = itemView.postEventStatItem.getStatNum();
    // A count of 0 shows "0" and 12 shows "12"; -1 or any other negative shows "--".
    numberView.setText(count >= 0 ? String.valueOf(count) : "--");
    TextView nameView = itemView.binding.postEventItemName;
    Context context = itemView.getContext();
    nameView.setText(context.getString(itemView.postEventStatItem.getLabelResId()));
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is created in code with full width and wrap-content height, which is why
    // getDefaultLayout has no layout to return.
    PostEventStatItemView postEventStatItemView = new PostEventStatItemView(parent.getContext());
    postEventStatItemView.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    );
    return postEventStatItemView;
  }

  /**
   * Copies the item into the view with no comparison.
   */
  @Override
  public void bind(Object view) {
    ((PostEventStatItemView) view).postEventStatItem = postEventStatItem;
  }

  /**
   * The item is reassigned when the previous model is of another type or its item differs.
   */
  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    PostEventStatItemView itemView = (PostEventStatItemView) view;
    if (!(previousModel instanceof PostEventStatViewModel)) {
      itemView.postEventStatItem = this.postEventStatItem;
      return;
    }
    PostEventStatViewModel that = (PostEventStatViewModel) previousModel;
    // Objects.equals treats two nulls as equal, so null followed by null leaves the view
    // untouched.
    if (!Objects.equals(this.postEventStatItem, that.postEventStatItem)) {
      itemView.postEventStatItem = this.postEventStatItem;
    }
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource to return and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views "
        + "created programmatically.");
  }

  @Override
  public PostEventStatViewModel id(long id) {
    // Returns this typed as PostEventStatViewModel so id calls can be chained with the item
    // setter.
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Throws IllegalStateException when the setter was never called. postEventStatItem(null) still
    // passes because it sets the flag.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for postEventStatItem");
    }
  }

  @Override
  public void unbind(Object view) {
  }

  @Override
  public String toString() {
    return "PostEventStatEpoxyViewModel_{postEventStatItem_PostEventStat="
        + postEventStatItem
        + "}"
        + super.toString();
  }

  /**
   * Hashes the item, which equals compares, so equal models hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four terms multiply by 31 and add 0 each, so only the superclass hash and the item's
    // hash affect the result.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (postEventStatItem != null ? postEventStatItem.hashCode() : 0);
    return result;
  }

  /**
   * Models are equal when their items are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PostEventStatViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PostEventStatViewModel that = (PostEventStatViewModel) o;
    Objects.requireNonNull(that);
    if (!Objects.equals(postEventStatItem, that.postEventStatItem)) {
      return false;
    }
    return true;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes each stat fill a whole row; with a span count of 3 the
    // item takes all 3 columns.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every model of this class reports view type 0, since there is no layout id to derive one
    // from.
    return 0;
  }
}
