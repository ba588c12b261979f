/*
 * Describes one upcoming-event row for an Epoxy list. Builder setters record an event, a Glide
 * request manager, a row click handler and an edit-button handler, Epoxy builds an
 * EventUpcomingView in code, and bind copies those values onto it. handlePostBind then fills
 * image, title, date and time and, when the start is at most a day away or already past, a
 * countdown badge in the largest whole unit left. addTo demands the event and request manager, and
 * equals and hashCode decide when a row is rebound.
 */
package app.eventlist.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.valmelin.android.R;
import com.valmelin.android.home.presentation.eventlist.models.EventModel;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.RequestManager;

import java.util.BitSet;
import java.util.Objects;

import timber.log.Timber;

public class UpcomingEventListEpoxyViewModel extends EpoxyModel implements GeneratedModel {

    /**
     * Bit 0 marks eventModel as set and bit 1 glideRequestManager, even when set to null; addTo
     * reads only these two.
     */
    public final BitSet assignedFlags = new BitSet(4);
    public EventModel eventModel;
    public RequestManager glideRequestManager;
    public View.OnClickListener onClickListener = null;
    public View.OnClickListener editButtonOnClickListener = null;

    public UpcomingEventListEpoxyViewModel eventModel(EventModel eventModel) {
        // onMutation comes first so Epoxy can reject changes once the model has been added to a
        // controller.
        assignedFlags.set(0);
        onMutation();
        this.eventModel = eventModel;
        return this;
    }

    public UpcomingEventListEpoxyViewModel glideRequestManager(RequestManager glideRequestManager) {
        assignedFlags.set(1);
        onMutation();
        this.glideRequestManager = glideRequestManager;
        return this;
    }

    public UpcomingEventListEpoxyViewModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Neither click handler sets a flag, so both may be left null.
     */
    public UpcomingEventListEpoxyViewModel editButtonOnClickListener(View.OnClickListener editButtonOnClickListener) {
        onMutation();
        this.editButtonOnClickListener = editButtonOnClickListener;
        return this;
    }

    @Override
    public UpcomingEventListEpoxyViewModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        EventUpcomingView v = new EventUpcomingView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int i) {
        // Compares the model's hash with the one taken in addTo to catch edits between adding and
        // binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object object, int i) {
        EventUpcomingView v = (EventUpcomingView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // startTime is in seconds; the badge is shown only within a day of the start
        long remainingMillis = v.eventModel.getTimeInSeconds() * 1000L - System.currentTimeMillis();
        // The threshold is one day in milliseconds; a start already past gives a negative
        // remainder, which also passes, so past events get a badge too.
        boolean startsWithinDay = remainingMillis <= 86400000;
        v.getBinding().eventTimeBadge.setVisibility(startsWithinDay ? View.VISIBLE : View.GONE);
        if (startsWithinDay) {
            // Each unit is the total remainder in that unit, not what is left after the larger
            // unit; 90 minutes left gives seconds 5400, minutes 90, hours 1, days 0.
            long seconds = remainingMillis / 1000L;
            long minutes = seconds / 60L;
            long hours = minutes / 60L;
            long days = hours / 24;
            Timber.d("remaining : " + days + "d-" + hours + "h-" + minutes + "m-" + seconds + "s", new Object[0]);
            // Each flag also holds when any larger unit is positive, but since the chain below
            // takes the first true flag, only the largest positive unit is shown: the 90-minute
            // case shows 1 hour, not 1 hour 30.
            boolean hasDays = days > 0L;
            boolean hasHours = hours > 0L || hasDays;
            boolean hasMinutes = minutes > 0L || hasHours;
            boolean hasSeconds = seconds > 0L || hasMinutes;
            String badgeText;
            if (hasDays) {
                // The count chooses, through v.selectValue, between the two format string ids
                // given, and is then inserted into that format; days can only be 1 here, when
                // exactly one day remains, since larger remainders skip this block.
                String format = v.getContext()
                        .getString(v.selectValue((int) days, R.string.format_day_left, R.string.format_days_left));
                badgeText = String.format(format, days);
            } else if (hasHours) {
                String format = v.getContext()
                        .getString(v.selectValue((int) hours, R.string.format_hour_left, R.string.format_hours_left));
                badgeText = String.format(format, hours);
            } else if (hasMinutes) {
                String format = v.getContext()
                        .getString(v.selectValue((int) minutes, R.string.format_minute_left, R.string.format_minutes_left));
                badgeText = String.format(format, minutes);
            } else if (hasSeconds) {
                String format = v.getContext()
                        .getString(v.selectValue((int) seconds, R.string.format_second_left, R.string.format_seconds_left));
                badgeText = String.format(format, seconds);
            } else {
                // Reached when no unit is positive: under one second left, or a start already
                // passed, since Java division truncates toward zero, so 5 seconds late gives
                // seconds -5 and minutes 0.
                badgeText = v.getContext().getString(R.string.live_now);
            }
            v.getBinding().eventTimeBadge.setText(badgeText);
        }
        // Runs after bind, so v.eventModel and v.glideRequestManager hold this model's values; the
        // image is center-cropped into the row.
        v.glideRequestManager.load(v.eventModel.getPreviewImageUrl()).centerCrop().into(v.getBinding().eventImage);
        v.getBinding().eventTitle.setText(v.eventModel.getTitle());
        v.getBinding().eventDate.setText((CharSequence) v.eventModel.splitFormattedDate().getFirst());
        v.getBinding().eventTime.setText((CharSequence) v.eventModel.splitFormattedDate().getSecond());
        // The edit button gets whatever handler bind stored on the view, and a null there leaves
        // the button without a click handler.
        v.getBinding().eventEditButton.setOnClickListener(v.getEditButtonOnClickListener());
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-field checks follow the controller add, so leaving out eventModel or
        // glideRequestManager fails there with an IllegalStateException.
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
        EventUpcomingView v = (EventUpcomingView) object;
        v.setOnClickListener(onClickListener);
        v.eventModel = eventModel;
        v.setEditButtonOnClickListener(editButtonOnClickListener);
        v.glideRequestManager = glideRequestManager;
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        EventUpcomingView v = (EventUpcomingView) object;
        // With no earlier model of this type to diff against, all four values are pushed, as in
        // bind(Object).
        if (!(previousModel instanceof UpcomingEventListEpoxyViewModel)) {
            v.setOnClickListener(onClickListener);
            v.eventModel = eventModel;
            v.setEditButtonOnClickListener(editButtonOnClickListener);
            v.glideRequestManager = glideRequestManager;
            return;
        }
        UpcomingEventListEpoxyViewModel that = (UpcomingEventListEpoxyViewModel) previousModel;
        // Handlers and the request manager are compared only by whether they are null, matching
        // equals, so swapping one non-null handler for another keeps the view's existing one.
        if (((onClickListener == null) != (that.onClickListener == null))) {
            v.setOnClickListener(onClickListener);
        }
        if ((eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null)) {
            v.eventModel = eventModel;
        }
        if (((editButtonOnClickListener == null) != (that.editButtonOnClickListener == null))) {
            v.setEditButtonOnClickListener(editButtonOnClickListener);
        }
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) {
            v.glideRequestManager = glideRequestManager;
        }
    }

    @Override
    public void unbind(Object object) {
        EventUpcomingView v = (EventUpcomingView) object;
        // Clearing both handlers on unbind keeps a recycled view from firing the previous row's
        // actions.
        v.setOnClickListener(null);
        v.setEditButtonOnClickListener(null);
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
        // No layout resource exists because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int width, int offset, int position) {
        // The span equals the full width, so in a grid the row takes a whole line.
        return width;
    }

    @Override
    public String toString() {
        return "UpcomingEventListEpoxyViewModel_{"
                + "eventModel_EventModel=" + eventModel
                + ", glideRequestManager_RequestManager=" + glideRequestManager
            + ", onClickListener_OnClickListener=" + onClickListener
            + ", editButtonOnClickListener_OnClickListener=" + editButtonOnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Zero terms only scale the hash by 31; the event adds its real hash and the other three
        // fields add 1 or 0 by presence, so different lambda instances with the same presence hash
        // alike.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (eventModel != null ? eventModel.hashCode() : 0);
        result = 31 * result + (glideRequestManager != null ? 1 : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (editButtonOnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpcomingEventListEpoxyViewModel)) return false;
        if (!super.equals(o)) return false;

        UpcomingEventListEpoxyViewModel that = (UpcomingEventListEpoxyViewModel) o;

        // The instanceof check already excludes null, so this never throws.
        Objects.requireNonNull(that);
        if (eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null) return false;
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) return false;
        if (((onClickListener == null) != (that.onClickListener == null))) return false;
        if (((editButtonOnClickListener == null) != (that.editButtonOnClickListener == null))) return false;
        return true;
    }
}
