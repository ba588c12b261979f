/*
 * No-argument callback whose two shared instances both do nothing and return Unit, for callers
 * that need a function but no effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {

    /**
     * The instances hold only their variant, so these two can be shared rather than created again.
     */
    public static final EmptyAction ZERO = new EmptyAction(0);
    public static final EmptyAction ONE = new EmptyAction(1);

    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }

    public EmptyAction(int i) {
        super(0);
        this.variant = i;
    }
}
