/*
 * Shows a CalleTecLoaderView row that holds no data of its own. Its only setting is the bound
 * listener. After each bind, handlePostBind calls the listener with the model, the view and the
 * adapter position, then checks that the model was not changed. equals and hashCode look only at
 * whether a listener is set, so replacing one listener with another is not seen as a change.
 */
package app.chat.ui.core.calletec.epoxy;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calletec.epoxy.CalleTecLoaderView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Epoxy model for the loader shown after the last gift history chip. Its bound listener runs
 * after every bind; the gift history list uses it to ask for the next page.
 */
public class CalleTecLoaderEpoxyModel_ extends EpoxyModel<CalleTecLoaderView>
    implements GeneratedModel<CalleTecLoaderView> {

    /**
     * This stays null until onBind is called. While it is null, handlePostBind only runs the
     * check.
     */
    private OnModelBoundListener<CalleTecLoaderEpoxyModel_, CalleTecLoaderView> onModelBoundListener;

    @Override
    public CalleTecLoaderView buildView(ViewGroup parent) {
        CalleTecLoaderView view = new CalleTecLoaderView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CalleTecLoaderView view, int position) {
        // Throws if the model was changed after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CalleTecLoaderView view, int position) {
        // The listener runs before the check. A listener that changes this model therefore fails
        // the check that follows.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public CalleTecLoaderEpoxyModel_ onBind(
        OnModelBoundListener<CalleTecLoaderEpoxyModel_, CalleTecLoaderView> listener) {
        // onMutation runs first, so Epoxy can detect a new listener set on a model that is already
        // added.
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public CalleTecLoaderEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return 0;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalleTecLoaderEpoxyModel_) || !super.equals(o)) {
            return false;
        }
        CalleTecLoaderEpoxyModel_ that = (CalleTecLoaderEpoxyModel_) o;
        // Only the presence of the listener counts, as in other generated models.
        return (onModelBoundListener == null) == (that.onModelBoundListener == null);
    }

    @Override
    public int hashCode() {
        // Adds 1 when a listener is set and 0 when none is, matching equals, which compares only
        // whether a listener is present.
        return 31 * super.hashCode() + (onModelBoundListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // There is no field to print, so only the base model's description follows the braces.
        return "CalleTecLoaderEpoxyModel_{}" + super.toString();
    }
}
