/*
 * Describes one past-event row for an Epoxy list. Builder-style setters record an event, a Glide
 * request manager and two click handlers, and Epoxy builds an EventPastView in code. bind copies
 * the fields onto that view, and handlePostBind fills the title, date, time, image and restart
 * button from them. addTo refuses the model unless the event and request manager were set, and
 * equals and hashCode decide when Epoxy treats a row as changed and rebinds it.
 */
package app.eventlist.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.valmelin.android.home.presentation.eventlist.models.EventModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestManager;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class PastEventListEpoxyViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 records that eventModel was set and bit 1 that glideRequestManager was set; passing
     * null still sets the bit, and only those two bits are read.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public EventModel eventModel;
    public RequestManager glideRequestManager;
    public View.OnClickListener onRestartButtonClickListener = null;
    public Function1<? super EventModel, Unit> onRestartClickCallback = null;

    public PastEventListEpoxyViewModel eventModel(EventModel eventModel) {
        // onMutation runs before the field changes so Epoxy can reject edits made after the model
        // was added to a controller.
        assignedFlags.set(0);
        onMutation();
        this.eventModel = eventModel;
        return this;
    }

    public PastEventListEpoxyViewModel glideRequestManager(RequestManager glideRequestManager) {
        assignedFlags.set(1);
        onMutation();
        this.glideRequestManager = glideRequestManager;
        return this;
    }

    /**
     * Optional handlers set no flag, so addTo accepts a model without them and they stay null.
     */
    public PastEventListEpoxyViewModel onRestartButtonClickListener(View.OnClickListener onRestartButtonClickListener) {
        onMutation();
        this.onRestartButtonClickListener = onRestartButtonClickListener;
        return this;
    }

    public PastEventListEpoxyViewModel onRestartClickCallback(Function1<? super EventModel, Unit> onRestartClickCallback) {
        onMutation();
        this.onRestartClickCallback = onRestartClickCallback;
        return this;
    }

    @Override
    public PastEventListEpoxyViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        EventPastView v = new EventPastView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int i) {
        // Checks that the model's hash has not changed since addTo, catching edits made between
        // being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object object, int i) {
        EventPastView v = (EventPastView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind, so the view's eventModel and glideRequestManager already hold this
        // model's values; the restart button is shown only when the event allows a restart and is
        // removed from layout otherwise.
        v.getBinding().eventRestartButton.setVisibility(v.eventModel.getEligibleRestart() ? View.VISIBLE : View.GONE);
        v.glideRequestManager.load(v.eventModel.getPreviewImageUrl()).centerCrop().into(v.getBinding().eventImage);
        v.getBinding().eventTitle.setText(v.eventModel.getTitle());
        // splitFormattedDate is called once per text field; its first part is shown as the date
        // and its second as the time.
        v.getBinding().eventDate.setText((CharSequence) v.eventModel.splitFormattedDate().getFirst());
        v.getBinding().eventTime.setText((CharSequence) v.eventModel.splitFormattedDate().getSecond());
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The two required-field checks come after the controller add, so a missing eventModel or
        // glideRequestManager surfaces as an IllegalStateException from addTo.
        addWithDebugValidation(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for eventModel");
        }
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for glideRequestManager");
        }
    }

    @Override
    public void bind(Object object) {
        EventPastView v = (EventPastView) object;
        v.eventModel = eventModel;
        v.setRestartOnClickListener(onRestartButtonClickListener);
        v.setOnEventClickListener(onRestartClickCallback);
        v.glideRequestManager = glideRequestManager;
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        EventPastView v = (EventPastView) object;
        // With no earlier model of this type to compare against, every value is pushed to the
        // view, as in bind(Object).
        if (!(previousModel instanceof PastEventListEpoxyViewModel)) {
            v.eventModel = eventModel;
            v.setRestartOnClickListener(onRestartButtonClickListener);
            v.setOnEventClickListener(onRestartClickCallback);
            v.glideRequestManager = glideRequestManager;
            return;
        }
        PastEventListEpoxyViewModel that = (PastEventListEpoxyViewModel) previousModel;
        if ((eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null)) {
            v.eventModel = eventModel;
        }
        // Handlers and the request manager are compared by presence only, as in equals, so
        // replacing one non-null handler with another leaves the view's current one in place.
        if (((onRestartButtonClickListener == null) != (that.onRestartButtonClickListener == null))) {
            v.setRestartOnClickListener(onRestartButtonClickListener);
        }
        if (((onRestartClickCallback == null) != (that.onRestartClickCallback == null))) {
            v.setOnEventClickListener(onRestartClickCallback);
        }
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) {
            v.glideRequestManager = glideRequestManager;
        }
    }

    @Override
    public void unbind(Object object) {
        EventPastView v = (EventPastView) object;
        // Only the two handlers are cleared, so a recycled view keeps no click action from its
        // previous row; eventModel and glideRequestManager stay until the next bind.
        v.setRestartOnClickListener(null);
        v.setOnEventClickListener(null);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int width, int offset, int position) {
        // Returning the full span count makes the row fill a whole line in a grid.
        return width;
    }

    @Override
    public String toString() {
        return "PastEventListEpoxyViewModel_{"
                + "eventModel_EventModel=" + eventModel
                + ", glideRequestManager_RequestManager=" + glideRequestManager
            + ", onRestartButtonClickListener_OnClickListener=" + onRestartButtonClickListener
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms only multiply the running hash by 31 each; the event contributes its
        // own hash, while every other field adds 1 when set and 0 when null, so new lambda
        // instances with the same presence give the same hash.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (eventModel != null ? eventModel.hashCode() : 0);
        result = 31 * result + (glideRequestManager != null ? 1 : 0);
        result = 31 * result + (onRestartButtonClickListener != null ? 1 : 0);
        result = 31 * result + (onRestartClickCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PastEventListEpoxyViewModel)) return false;
        if (!super.equals(o)) return false;

        PastEventListEpoxyViewModel that = (PastEventListEpoxyViewModel) o;

        // The instanceof check above already ruled out null, so this call does not throw.
        Objects.requireNonNull(that);
        if (eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null) return false;
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) return false;
        if (((onRestartButtonClickListener == null) != (that.onRestartButtonClickListener == null))) return false;
        if (((onRestartClickCallback == null) != (that.onRestartClickCallback == null))) return false;
        return true;
    }
}
