/*
 * Epoxy model that creates a ShareOptionView in code and pushes a share item and a click listener
 * onto it. The builder-style setters call onMutation and return this; shareOptionItem also sets
 * bit 0 of setFlags, which addTo checks so that a model added without an item fails at once. On
 * bind the view receives the item and the listener, the overload with a previous model pushes only
 * what changed, and handlePostBind then paints the icon and label from the view's item. unbind
 * clears the listener from the recycled view.
 */
package app.share.dialog.option;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import share.option.ShareOptionItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Epoxy model that binds a {@link ShareOptionItem} to a {@link ShareOptionView}.
 */
public class ShareOptionsEpoxyViewModel
        extends EpoxyModel<ShareOptionView>
        implements GeneratedModel<ShareOptionView> {

    /**
     * Bit 0 records that shareOptionItem was called, even with a null argument, and is the bit
     * addTo checks.
     */
    public final BitSet setFlags = new BitSet(2);
    public ShareOptionItem shareOptionItem;
    /**
     * Optional; if never set, the view is given a null listener on bind.
     */
    public View.OnClickListener shareItemClickListener = null;

    @Override
    public void handlePostBind(ShareOptionView object, int index) {
        ShareOptionView view = (ShareOptionView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        // Show the bound item's icon and label
        AppCompatImageView icon = view.binding.shareOptionIcon;
        // Reads the item from the view, which bind has just set from this model, so the item must
        // be non-null or getIconResId cannot be called.
        icon.setImageResource(view.shareOptionItem.getIconResId());
        TextView text = view.binding.shareOptionText;
        text.setText(view.shareOptionItem.getLabel());
    }

    @Override
    public void handlePreBind(
        EpoxyViewHolder holder,
        ShareOptionView object,
        int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug registration happens before the required-field check below.
        addWithDebugValidation(controller);

        // Fails as soon as the model is added if shareOptionItem was never called, e.g. a model
        // given only an id and a listener throws here.
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for shareOptionItem");
        }
    }

    /**
     * Required: sets bit 0 of setFlags.
     */
    public ShareOptionsEpoxyViewModel shareOptionItem(ShareOptionItem shareOptionItem) {
        // The flag is set before onMutation, which gives Epoxy the chance to reject changes made
        // after the model was added.
        setFlags.set(0);
        onMutation();
        this.shareOptionItem = shareOptionItem;
        return this;
    }

    public ShareOptionsEpoxyViewModel shareItemClickListener(View.OnClickListener shareItemClickListener) {
        onMutation();
        this.shareItemClickListener = shareItemClickListener;
        return this;
    }

    @Override
    public void bind(ShareOptionView object) {
        ShareOptionView view = (ShareOptionView) object;

        // Full bind: copies the item into the view's field and sets the listener, even when it is
        // null.
        view.shareOptionItem = shareOptionItem;
        view.setShareItemClickListener(shareItemClickListener);

    }

    @Override
    public void bind(ShareOptionView object, EpoxyModel previousModel) {
        ShareOptionView view = (ShareOptionView) object;
        // Without a previous model of this class there is nothing to diff against, so everything
        // is pushed as in the plain bind.
        if (!(previousModel instanceof ShareOptionsEpoxyViewModel)) {
            view.shareOptionItem = shareOptionItem;
            view.setShareItemClickListener(shareItemClickListener);
            return;
        }
        ShareOptionsEpoxyViewModel that = (ShareOptionsEpoxyViewModel) previousModel;
        // A changed item is detected with a null-safe equals on both sides.
        if (shareOptionItem != null ? !shareOptionItem.equals(that.shareOptionItem)
            : that.shareOptionItem != null) {
            view.shareOptionItem = shareOptionItem;
        }
        // The listener is re-set only when it appears or disappears, matching equals; e.g.
        // swapping one non-null listener for another keeps the earlier one on the view.
        if (((shareItemClickListener == null) != (that.shareItemClickListener == null))) {
            view.setShareItemClickListener(shareItemClickListener);
        }

    }

    /**
     * Clears the listener when the view is unbound; the item field on the view is left in place.
     */
    @Override
    public void unbind(ShareOptionView object) {
        ((ShareOptionView) object).setShareItemClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShareOptionsEpoxyViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ShareOptionsEpoxyViewModel that = (ShareOptionsEpoxyViewModel) o;

        // Same null-safe item check as in the diffing bind.
        if (shareOptionItem != null ? !shareOptionItem.equals(that.shareOptionItem)
            : that.shareOptionItem != null) {
            return false;
        }
        // Listeners compare by presence only, so two models that differ only in listener instance
        // are equal.
        return (shareItemClickListener == null) == (that.shareItemClickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each of the four zero terms multiplies the base hash by 31 before the real fields are
        // mixed in.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (shareOptionItem != null ? shareOptionItem.hashCode() : 0);
        // Matches equals: a set listener adds 1 and an unset one 0, never the listener's own hash.
        result = 31 * result + (shareItemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ShareOptionsEpoxyViewModel_{"
            +
            "shareOptionItem_ShareOptionItem="
            + shareOptionItem
            +
            ", shareItemClickListener_OnClickListener="
            + (shareItemClickListener)
            +
            "}"
            + super.toString();
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        ShareOptionView view = new ShareOptionView(parent.getContext());
        // Full parent width, with the height taken from the content.
        view.setLayoutParams(
            new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Spans the full width it is given, e.g. 4 of 4 grid columns.
        return width;
    }

    @Override
    public int getDefaultLayout() {
        // No layout resource backs this model; views come from buildView.
        throw new UnsupportedOperationException(
            "Layout resources are unsupported"
                +
                " for views created programmatically.");
    }

    @Override
    public ShareOptionsEpoxyViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Overridden only so the call returns the concrete type for chaining.
     */
    @Override
    public ShareOptionsEpoxyViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
