/*
 * Callback bound to the home activity. Variant 0 reports a dashboard-link click to the activity's
 * events tracker, tagged with the performer's user name and the home-page source. Variant 1
 * dismisses the activity's card if one exists. The user name is read from the view model's profile
 * flow at call time, not when the object is built.
 */
package unnamed;

import com.valmelin.android.data.models.profile.PerformerProfileModel;
import com.valmelin.android.home.presentation.HomeActivity;

import analytics.events.DashboardLinkClickEvent;
import analytics.events.EventListener;
import aloha.card.AlohaCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeActivityPayloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final int variant;
    public final Object activity;
    public final Object extra;

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) this.activity;
                PerformerProfileModel value = homeActivity.getViewModel().getPerformerProfileFlow().getValue();
                // The name falls back to an empty string when the profile or its user name is
                // null, so the event never gets a null name. For example, a missing profile sends
                // "".
                String str = "";
                if (value != null) {
                    String userName = value.getUserName();
                    if (userName != null) {
                        str = userName;
                    }
                }
                // The second argument labels where the click came from.
                DashboardLinkClickEvent dashboardLinkClickEvent = new DashboardLinkClickEvent(str, "Home Page");
                Intrinsics.checkNotNullParameter(dashboardLinkClickEvent, "event");
                EventListener eventListener = homeActivity.valmeLinEventsTracker;
                // valmeLinEventsTracker must be set before this runs. If it is still null, the method ends
                // in a throw and no event is sent.
                if (eventListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valmeLinEventsTracker");
                    throw null;
                }
                eventListener.onEvent(dashboardLinkClickEvent);
                return Unit.INSTANCE;
            case 1:
                AlohaCard alohaCard = ((HomeActivity) this.activity).card;
                // With no card there is nothing to dismiss, and the call just returns Unit.
                if (alohaCard != null) {
                    alohaCard.dismiss(() -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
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
