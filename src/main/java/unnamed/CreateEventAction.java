/*
 * No-argument callback that dismisses the card cached on the fragment reached through a
 * CancelConfirmationAction holder. Variant 0 then starts the fragment's view-lifecycle collector,
 * while variant 1 only dismisses. Neither variant dismisses anything when no card is cached.
 */
package unnamed;

import app.createedit.CancelConfirmationAction;
import aloha.card.AlohaCard;
import com.valmelin.android.home.presentation.createedit.CreateOrEditEventFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateEventAction extends Lambda<Unit> implements Function0<Unit> {

    public final int variant;
    public final Object holder;

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                AlohaCard alohaCard = ((CancelConfirmationAction) this.holder).fragment.cachedTracker;
                // A null card skips only the dismiss; variant 0 still launches the collector
                // below.
                if (alohaCard != null) {
                    alohaCard.dismiss(() -> Unit.INSTANCE);
                }
                // Runs after the dismiss whether or not a card existed.
                CreateOrEditEventFragment.launchViewLifecycleCollector(((CancelConfirmationAction) this.holder).fragment);
                return Unit.INSTANCE;
            case 1:
                AlohaCard alohaCard2 = ((CancelConfirmationAction) this.holder).fragment.cachedTracker;
                if (alohaCard2 != null) {
                    alohaCard2.dismiss(() -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public CreateEventAction(int i, Object obj) {
        // Arity 0 for the Lambda base, which matches Function0.
        super(0);
        this.variant = i;
        this.holder = obj;
    }
}
