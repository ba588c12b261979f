package unnamed;

import app.lanritor.invite.ExpiredInviteAction;
import app.lanritor.invite.LanritorInviteAlert;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The two buttons of the expired-invite alert. Variant 0 (cancel) and variant 1 (re-invite) both
 * fade the alert out, then call the owning invite alert's onDismiss or onReinvite, if set. Any
 * other variant throws NullPointerException on invoke.
 */
public final class InviteCtaAction extends Lambda implements Function0 {

    public final int variant;
    public final Object action;

    @Override
    public final Object invoke() {
        ExpiredInviteAction expiredInviteAction = (ExpiredInviteAction) this.action;
        LanritorInviteAlert alert = expiredInviteAction.getParent();
        switch (this.variant) {
            case 0: {
                expiredInviteAction.getBinding().streamingActivityTwoButtonAlert.fadeOutAndHide();
                Function0<Unit> onDismiss = alert.getOnDismiss();
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                expiredInviteAction.getBinding().streamingActivityTwoButtonAlert.fadeOutAndHide();
                Function0<Unit> onReinvite = alert.getOnReinvite();
                if (onReinvite != null) {
                    onReinvite.invoke();
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }

    public InviteCtaAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.action = obj;
    }
}
