/*
 * Epoxy model whose view logic comes from UserOtherLanritorView and which adds the bind-time
 * checks, equality, hashing and printing over the item, video status, audio status and kick
 * callback. Equality compares the three values with equals but the callback only by whether it is
 * set, so replacing one callback with another does not make two models differ.
 */
package app.lanritor.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a co-host entry with its video and audio status.
 */
public class OtherLanriTorEpoxyModel extends UserOtherLanritorView
    implements GeneratedModel<View> {

    @Override
    public void handlePostBind(View object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, View object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model for debug validation after the parent adds it; the pre- and
        // post-bind checks rely on this.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtherLanriTorEpoxyModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OtherLanriTorEpoxyModel that = (OtherLanriTorEpoxyModel) o;
        // Null-safe comparison: two null items match, while a null and a non-null item do not.
        if (item != null ? !item.equals(that.item)
            : that.item != null) {
            return false;
        }
        if (videoStatus != null ? !videoStatus.equals(that.videoStatus)
            : that.videoStatus != null) {
            return false;
        }
        if (audioStatus != null ? !audioStatus.equals(that.audioStatus)
            : that.audioStatus != null) {
            return false;
        }
        // Only the presence of the callback counts, so two different non-null callbacks compare
        // equal.
        return (kickCallback == null) == (that.kickCallback == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // The item enters the hash only through its channel user id times 100, e.g. id 7
        // contributes 700; this stays consistent with equals as long as equal items share that id.
        result = 31 * result + (item != null ? item.getUserIdInAgoraChannel() * 100 : 0);
        result = 31 * result + (videoStatus != null ? videoStatus.hashCode() : 0);
        result = 31 * result + (audioStatus != null ? audioStatus.hashCode() : 0);
        // Mirrors equals: a set callback adds 1, an unset one 0.
        result = 31 * result + (kickCallback != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The kick callback is not printed, only the item and the two statuses.
        return "OtherLanriTorEpoxyModel_{"
            +
            "item=" + item
            +
            ", videoStatus=" + videoStatus
            +
            ", audioStatus=" + audioStatus
            +
            "}"
            + super.toString();
    }

    @Override
    public OtherLanriTorEpoxyModel id(long id) {
        super.id(id);
        return this;
    }
}
