/*
 * Shows one VGLeaderboardItem as a GiftLeaderboardEpoxyView row. The controller sets model,
 * position, valueUnit and leaderboardType through chained setters. bind copies all four values to
 * the view, and handlePostBind then calls view.bind() so the view works from the complete set. All
 * four fields are part of equals and hashCode, so a change to any one of them makes Epoxy treat
 * the row as changed.
 */
package app.chat.ui.core.calletec.epoxy;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import calletec.epoxy.GiftLeaderboardEpoxyView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.valmelin.android.messaging.data.model.socket.VGLeaderboardItem;

/**
 * Epoxy model for one leaderboard entry ({@link GiftLeaderboardEpoxyView}), built in code and
 * bound by setting its four props and calling its after-props hook.
 */
public class GiftLeaderboardEpoxyModel_ extends EpoxyModel<GiftLeaderboardEpoxyView>
    implements GeneratedModel<GiftLeaderboardEpoxyView> {

    private VGLeaderboardItem model;
    /**
     * This position is a model property set by the caller. It is separate from the adapter
     * position that the bind hooks receive, and it stays 0 unless set.
     */
    private int position = 0;
    private String valueUnit;
    private String leaderboardType;

    @Override
    public GiftLeaderboardEpoxyView buildView(ViewGroup parent) {
        GiftLeaderboardEpoxyView view = new GiftLeaderboardEpoxyView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, GiftLeaderboardEpoxyView view, int position) {
        // Throws if a setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(GiftLeaderboardEpoxyView view) {
        super.bind(view);
        // Each prop is passed exactly as stored, nulls included, before view.bind() runs in
        // handlePostBind.
        view.setModel(model);
        view.setPosition(position);
        view.setValueUnit(valueUnit);
        view.setLeaderboardType(leaderboardType);
    }

    @Override
    public void handlePostBind(GiftLeaderboardEpoxyView view, int position) {
        // Runs after all four setters, so the view sees a consistent set of props.
        view.bind();
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public GiftLeaderboardEpoxyModel_ model(VGLeaderboardItem model) {
        // Each setter calls onMutation before writing, so Epoxy can detect a change to a model
        // that is already added.
        onMutation();
        this.model = model;
        return this;
    }

    public GiftLeaderboardEpoxyModel_ position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public GiftLeaderboardEpoxyModel_ valueUnit(String valueUnit) {
        onMutation();
        this.valueUnit = valueUnit;
        return this;
    }

    public GiftLeaderboardEpoxyModel_ leaderboardType(String leaderboardType) {
        onMutation();
        this.leaderboardType = leaderboardType;
        return this;
    }

    @Override
    public GiftLeaderboardEpoxyModel_ id(CharSequence key) {
        // The override returns this subclass, so id can be chained with the setters.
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
        if (!(o instanceof GiftLeaderboardEpoxyModel_) || !super.equals(o)) {
            return false;
        }
        GiftLeaderboardEpoxyModel_ that = (GiftLeaderboardEpoxyModel_) o;
        // The int is compared first. The three objects are compared in a null-safe way, so two
        // null values count as equal.
        return position == that.position
            && (model != null ? model.equals(that.model) : that.model == null)
            && (valueUnit != null ? valueUnit.equals(that.valueUnit) : that.valueUnit == null)
            && (leaderboardType != null ? leaderboardType.equals(that.leaderboardType) : that.leaderboardType == null);
    }

    @Override
    public int hashCode() {
        // Folds in the fields in the same order equals uses, multiplying by 31 at each step. For
        // example, with super hash 5, a null model and position 3, the result after two steps is
        // (31*5 + 0)*31 + 3 = 4808.
        int result = super.hashCode();
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (valueUnit != null ? valueUnit.hashCode() : 0);
        result = 31 * result + (leaderboardType != null ? leaderboardType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all four props, followed by the base model's description.
        return "GiftLeaderboardEpoxyModel_{model=" + model + ", position=" + position
            + ", valueUnit=" + valueUnit + ", leaderboardType=" + leaderboardType + "}"
            + super.toString();
    }
}
