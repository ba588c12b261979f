package app.eventlist.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.valmelin.android.R;
import com.valmelin.android.home.presentation.eventlist.models.EventModel;

import e.d.epoxy.n;
import e.d.epoxy.s;
import e.d.epoxy.u;
import e.d.epoxy.v;
import e.f.a.i;
import e.f.a.j;

import java.util.BitSet;
import java.util.Objects;

/**
 * Model for one EventUpcomingView. eventModel and glideRequestManager are required, and both click
 * listeners may stay null.
 */
public class UpcomingEventListEpoxyViewModel extends s implements v {

    public final BitSet assignedFlags = new BitSet(4);
    public EventModel eventModel;
    public j glideRequestManager;
    public View.OnClickListener onClickListener = null;
    public View.OnClickListener editButtonOnClickListener = null;

    @Override
    public View h(ViewGroup parent) {
        EventUpcomingView v = new EventUpcomingView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void b(u model, Object object, int i) {
        t("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void a(Object object, int i) {
        EventUpcomingView v = (EventUpcomingView) object;
        t("The model was changed during the bind call.", i);
        // startTime is in seconds; the badge is shown only within a day of the start
        long remainingMillis = v.eventModel.startTime * 1000L - System.currentTimeMillis();
        // 86,400,000 ms is 24 hours. A start already past gives a negative value, which also
        // passes, so started events keep the badge.
        boolean startsWithinDay = remainingMillis <= 86400000;
        v.binding.eventTimeBadge.setVisibility(startsWithinDay ? View.VISIBLE : View.GONE);
        if (startsWithinDay) {
            // Each unit is a total, not a remainder. For example, 5,400,000 ms gives 5400 s, 90
            // min, 1 h and 0 d, which selects the hours branch with a count of 1.
            long seconds = remainingMillis / 1000L;
            long minutes = seconds / 60L;
            long hours = minutes / 60L;
            long days = hours / 24;
            y0.a.a.d.g("remaining : " + days + "d-" + hours + "h-" + minutes + "m-" + seconds + "s", new Object[0]);
            // Each flag also holds when a larger unit is non-zero, so the first true branch takes
            // the largest non-zero unit, rounded down. For example, 1 h 59 min shows one hour.
            boolean hasDays = days > 0L;
            boolean hasHours = hours > 0L || hasDays;
            boolean hasMinutes = minutes > 0L || hasHours;
            boolean hasSeconds = seconds > 0L || hasMinutes;
            String badgeText;
            // Given the check above, days is above 0 only at exactly 86,400,000 ms.
            if (hasDays) {
                // These int casts cannot overflow, since every count here is at most 86,400.
                String format = v.getContext()
                        .getString(v.pluralRes((int) days, R.string.format_day_left, R.string.format_days_left));
                badgeText = String.format(format, days);
            } else if (hasHours) {
                String format = v.getContext()
                        .getString(v.pluralRes((int) hours, R.string.format_hour_left, R.string.format_hours_left));
                badgeText = String.format(format, hours);
            } else if (hasMinutes) {
                String format = v.getContext()
                        .getString(v.pluralRes((int) minutes, R.string.format_minute_left, R.string.format_minutes_left));
                badgeText = String.format(format, minutes);
            } else if (hasSeconds) {
                String format = v.getContext()
                        .getString(v.pluralRes((int) seconds, R.string.format_second_left, R.string.format_seconds_left));
                badgeText = String.format(format, seconds);
            } else {
                badgeText = v.getContext().getString(R.string.live_now);
            }
            // The text is computed once per bind, so it does not count down until the item is
            // bound again.
            v.binding.eventTimeBadge.setText(badgeText);
        }
        ((i) v.glideRequestManager.r(v.eventModel.imageUrl).d()).N(v.binding.eventImage);
        v.binding.eventTitle.setText(v.eventModel.title);
        v.binding.eventDate.setText((CharSequence) v.eventModel.getDateAndTime().first);
        v.binding.eventTime.setText((CharSequence) v.eventModel.getDateAndTime().second);
        v.binding.eventEditButton.setOnClickListener(v.editButtonOnClickListener);
    }

    @Override
    public void c(n controller) {
        // The model is added before the required-value checks, so a missing eventModel or
        // glideRequestManager throws after addInternal has already run.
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
        EventUpcomingView v = (EventUpcomingView) object;
        v.setOnClickListener(onClickListener);
        v.eventModel = eventModel;
        v.setEditButtonOnClickListener(editButtonOnClickListener);
        v.glideRequestManager = glideRequestManager;
    }

    @Override
    public void f(Object object, s previousModel) {
        EventUpcomingView v = (EventUpcomingView) object;
        // A model of another type gives nothing to compare with, so every field is pushed to the
        // view.
        if (!(previousModel instanceof UpcomingEventListEpoxyViewModel)) {
            v.setOnClickListener(onClickListener);
            v.eventModel = eventModel;
            v.setEditButtonOnClickListener(editButtonOnClickListener);
            v.glideRequestManager = glideRequestManager;
            return;
        }
        UpcomingEventListEpoxyViewModel that = (UpcomingEventListEpoxyViewModel) previousModel;
        // Listeners count only by whether they are null. Swapping one non-null listener for
        // another does not reach the view here.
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
    public void s(Object object) {
        EventUpcomingView v = (EventUpcomingView) object;
        // Only the listeners are cleared. eventModel and glideRequestManager stay on the view
        // until the next e or f.
        v.setOnClickListener(null);
        v.setEditButtonOnClickListener(null);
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
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (eventModel != null ? eventModel.hashCode() : 0);
        // This matches equals. The request manager and listeners add only 1 or 0, so which
        // non-null instance is held never changes the hash.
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

        Objects.requireNonNull(that);
        if (eventModel != null ? !eventModel.equals(that.eventModel) : that.eventModel != null) return false;
        if (((glideRequestManager == null) != (that.glideRequestManager == null))) return false;
        if (((onClickListener == null) != (that.onClickListener == null))) return false;
        if (((editButtonOnClickListener == null) != (that.editButtonOnClickListener == null))) return false;
        return true;
    }
}
