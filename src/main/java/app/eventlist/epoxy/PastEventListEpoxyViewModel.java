package app.eventlist.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.valmelin.android.home.presentation.eventlist.models.EventModel;

import e.d.epoxy.n;
import e.d.epoxy.s;
import e.d.epoxy.v;
import e.f.a.i;
import e.f.a.j;

import java.util.BitSet;
import java.util.Objects;

import t0.a0.a.l;
import t0.u;

public class PastEventListEpoxyViewModel extends s implements v {

    /**
     * Bit 0 marks eventModel as assigned and bit 1 marks glideRequestManager. c checks only these
     * two bits.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public EventModel eventModel;
    public j glideRequestManager;
    public View.OnClickListener onRestartButtonClickListener = null;
    public l<? super EventModel, u> onRestartClickCallback = null;

    @Override
    public View h(ViewGroup parent) {
        // Width fills the parent and height wraps the content. The view is built in code, so i()
        // has no layout resource to return.
        EventPastView v = new EventPastView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void b(e.d.a.u model, Object object, int i) {
        t("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void a(Object object, int i) {
        EventPastView v = (EventPastView) object;
        t("The model was changed during the bind call.", i);
        // Reads the model and request manager from the view, so e or f must have assigned them
        // first.
        v.binding.eventRestartButton.setVisibility(v.eventModel.restartable ? View.VISIBLE : View.GONE);
        ((i) v.glideRequestManager.r(v.eventModel.imageUrl).d()).N(v.binding.eventImage);
        v.binding.eventTitle.setText(v.eventModel.title);
        v.binding.eventDate.setText((CharSequence) v.eventModel.getDateAndTime().first);
        v.binding.eventTime.setText((CharSequence) v.eventModel.getDateAndTime().second);
    }

    @Override
    public void c(n controller) {
        // The model is added before the required-value checks, so a missing value throws after
        // addInternal has already run.
        controller.addInternal(this);
        d(controller);
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for eventModel");
        }
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for glideRequestManager");
        }
    }

    @Override
    public void e(Object object) {
        EventPastView v = (EventPastView) object;
        v.eventModel = eventModel;
        v.setRestartOnClickListener(onRestartButtonClickListener);
        v.setOnEventClickListener(onRestartClickCallback);
        v.glideRequestManager = glideRequestManager;
    }

    @Override
    public void f(Object object, s previousModel) {
        EventPastView v = (EventPastView) object;
        // A model of another type gives nothing to compare with, so every field is pushed to the
        // view.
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
        // Listeners count only by whether they are null. Replacing one non-null listener with
        // another does not reach the view here.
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
    public void s(Object object) {
        EventPastView v = (EventPastView) object;
        // Only the listeners are cleared. eventModel and glideRequestManager stay on the view
        // until the next e or f.
        v.setRestartOnClickListener(null);
        v.setOnEventClickListener(null);
    }

    @Override
    public int k() {
        return 0;
    }

    @Override
    public s l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int j(int width, int offset, int position) {
        // Returns the full width passed in, whatever the position.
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
        // Each constant line still multiplies the result by 31, so dropping one changes every hash
        // value.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (eventModel != null ? eventModel.hashCode() : 0);
        // This matches equals. The request manager and listeners add only 1 or 0, so which
        // non-null instance is held never changes the hash.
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

        Objects.requireNonNull(that);
        if (eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null) return false;
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) return false;
        if (((onRestartButtonClickListener == null) != (that.onRestartButtonClickListener == null))) return false;
        if (((onRestartClickCallback == null) != (that.onRestartClickCallback == null))) return false;
        return true;
    }
}
