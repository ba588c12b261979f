/*
 * Lets an Epoxy controller show one CalleTecChip. The controller sets chipModel and id, and then
 * addTo registers the model. When the row is bound, handlePreBind checks the model, bind hands the
 * chip to the view, and handlePostBind calls view.bind() and checks again. equals and hashCode
 * include chipModel, so a different chip makes Epoxy treat the row as changed.
 */
package app.chat.ui.core.calletec.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calletec.chip.model.CalleTecChip;
import calletec.epoxy.CalleTecEpoxyView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for one gift history chip ({@link CalleTecEpoxyView}); the view is built in code,
 * wrap_content both ways, and is bound by setting its chip and calling its after-props hook.
 */
public class CalleTecChipEpoxyModel_ extends EpoxyModel<CalleTecEpoxyView>
    implements GeneratedModel<CalleTecEpoxyView> {

    private CalleTecChip chipModel;

    @Override
    public CalleTecEpoxyView buildView(ViewGroup parent) {
        CalleTecEpoxyView view = new CalleTecEpoxyView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CalleTecEpoxyView view, int position) {
        // Compares the current hashCode with the value recorded when the model was added, and
        // throws if a setter has run since then.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CalleTecEpoxyView view) {
        super.bind(view);
        // If chipModel was never set, null is passed to the view as it is.
        view.setChipModel(chipModel);
    }

    @Override
    public void handlePostBind(CalleTecEpoxyView view, int position) {
        // view.bind() runs only after every prop is set, so the view can draw from its complete
        // state.
        view.bind();
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Required: bind reads it.
     */
    public CalleTecChipEpoxyModel_ chipModel(CalleTecChip chipModel) {
        // onMutation runs before the field changes, so Epoxy can detect a change to a model that
        // is already added.
        onMutation();
        this.chipModel = chipModel;
        return this;
    }

    public CalleTecChip chipModel() {
        return chipModel;
    }

    @Override
    public CalleTecChipEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the state that the two validate calls compare against
        // later.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The view is built in code, so there is no layout; view types are given per model class.
     */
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
        if (!(o instanceof CalleTecChipEpoxyModel_) || !super.equals(o)) {
            return false;
        }
        CalleTecChipEpoxyModel_ that = (CalleTecChipEpoxyModel_) o;
        // The comparison handles null: two models whose chips are both null are equal.
        return chipModel != null ? chipModel.equals(that.chipModel) : that.chipModel == null;
    }

    @Override
    public int hashCode() {
        // This must agree with equals. A null chip adds 0, so the hash is then 31 times the super
        // hash.
        return 31 * super.hashCode() + (chipModel != null ? chipModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CalleTecChipEpoxyModel_{chipModel=" + chipModel + "}" + super.toString();
    }
}
