/*
 * Callback for the account screen. Variant 0 logs a logout click and shows the logout confirmation
 * card. Variant 1 logs a payout click and then checks the profile's payout rule. When that rule is
 * exactly "none", it shows the no-access card and logs a no-access event; otherwise it navigates
 * to the payout dashboard. Every event carries the user name from the view model's profile flow,
 * which falls back to an empty string.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.valmelin.android.R;
import com.valmelin.android.data.models.profile.PerformerProfileModel;
import com.valmelin.android.home.presentation.myaccount.MyAccountFragment;

import analytics.events.LogoutClickEvent;
import analytics.events.PayoutClickEvent;
import analytics.events.PayoutNoAccessEvent;
import aloha.card.AlohaCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyAccountAction extends Lambda implements Function0 {

    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MyAccountFragment myAccountFragment = (MyAccountFragment) this.fragment;
                int i = MyAccountFragment.DEFAULT_INDEX;
                PerformerProfileModel value = myAccountFragment.getViewModel().getPerformerProfileFlow().getValue();
                // Empty when the profile or its user name is null, so the event is still sent.
                String userName = "";
                if (value != null) {
                    String userName2 = value.getUserName();
                    if (userName2 != null) {
                        userName = userName2;
                    }
                }
                myAccountFragment.trackEvent(new LogoutClickEvent(userName));
                // The click is tracked before this point, so it is logged even when no logout
                // controller is set and no card appears.
                AlohaCard alohaCard = ((MyAccountFragment) this.fragment).logoutDialogController;
                if (alohaCard != null) {
                    alohaCard.show(() -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                MyAccountFragment myAccountFragment2 = (MyAccountFragment) this.fragment;
                int i2 = MyAccountFragment.DEFAULT_INDEX;
                PerformerProfileModel value2 = myAccountFragment2.getViewModel().getPerformerProfileFlow().getValue();
                String userName3 = "";
                if (value2 != null) {
                    String userName4 = value2.getUserName();
                    if (userName4 != null) {
                        userName3 = userName4;
                    }
                }
                myAccountFragment2.trackEvent(new PayoutClickEvent(userName3));
                // The profile is read again from the flow at this point for the payout-rule check.
                PerformerProfileModel value3 = ((MyAccountFragment) this.fragment).getViewModel().getPerformerProfileFlow().getValue();
                // areEqual handles null, so a null profile or a null rule does not equal "none"
                // and takes the dashboard path. A rule of "none" shows the card, while a null rule
                // navigates.
                if (Intrinsics.areEqual("none", value3 != null ? value3.getPayoutRule() : null)) {
                    AlohaCard alohaCard2 = ((MyAccountFragment) this.fragment).payoutNoAccessController;
                    if (alohaCard2 != null) {
                        alohaCard2.show(() -> Unit.INSTANCE);
                    }
                    // A refused tap therefore logs two events in order: the payout click first,
                    // then the no-access event.
                    MyAccountFragment myAccountFragment3 = (MyAccountFragment) this.fragment;
                    PerformerProfileModel value4 = myAccountFragment3.getViewModel().getPerformerProfileFlow().getValue();
                    String userName5 = "";
                    if (value4 != null) {
                        String userName6 = value4.getUserName();
                        if (userName6 != null) {
                            userName5 = userName6;
                        }
                    }
                    myAccountFragment3.trackEvent(new PayoutNoAccessEvent(userName5));
                } else {
                    // Reached for any rule other than "none", and passes no arguments, options or
                    // extras.
                    NavHostFragment.findNavController((MyAccountFragment) this.fragment).navigate(R.id.action_myAccountFragment_to_payoutDashboardFragment, null, null, null);
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public MyAccountAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.fragment = obj;
    }
}
