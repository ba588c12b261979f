package unnamed;

import com.valmelin.android.data.models.profile.PerformerProfileModel;
import com.valmelin.android.home.presentation.HomeActivity;

import analytics.events.DashboardLinkClickEvent;
import analytics.events.EventListener;
import aloha.card.AlohaCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dashboard dialog actions for HomeActivity. Variant 0 logs a link click and variant 1 dismisses
 * the dialog. Other variants throw NullPointerException.
 */
public final class HomeActivityPayloadAction extends Lambda implements Function0 {

    public final int variant;
    public final Object activity;
    public final Object extra;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.activity;
                HomeActivity.Companion companion = HomeActivity.Companion;
                PerformerProfileModel value = (PerformerProfileModel) ((u0.a.m2.l0) homeActivity.getViewModel().getProfileState()).getValue();
                // The user name falls back to an empty string when the profile or its name is
                // null.
                String str = "";
                if (value != null) {
                    String userName = value.getUserName();
                    if (userName != null) {
                        str = userName;
                    }
                }
                DashboardLinkClickEvent dashboardLinkClickEvent = new DashboardLinkClickEvent(str, null, 2);
                t0.a0.b.l.e(dashboardLinkClickEvent, "event");
                EventListener eventListener = homeActivity.eventsTracker;
                // eventsTracker must be set before this runs. If it is still null, the method ends
                // in a throw and no event is sent.
                if (eventListener == null) {
                    t0.a0.b.l.l("eventsTracker");
                    throw null;
                }
                eventListener.onEvent(dashboardLinkClickEvent);
                return Unit.INSTANCE;
            case 1:
                // With no dashboard dialog, nothing happens.
                AlohaCard alohaCard = ((HomeActivity) this.activity).dashboardDialog;
                if (alohaCard != null) {
                    AlohaCard.dismiss(alohaCard, null, 1);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public HomeActivityPayloadAction(int i, Object obj, Object obj2) {
        super(0);
        this.variant = i;
        this.activity = obj;
        this.extra = obj2;
    }
}
