/*
 * Four-argument callback that only checks argument types. The first argument is cast to
 * CharSequence, the other three are unboxed with intValue, and all results are dropped. The two
 * shared instances differ only in their variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

// Accepts four arguments and does nothing with them.
public final class EmptyQuadAction extends Lambda implements Function4 {

    public static final EmptyQuadAction ZERO = new EmptyQuadAction(0);
    public static final EmptyQuadAction ONE = new EmptyQuadAction(1);

    public final int variant;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                // The casts still run, so a first argument that is not a CharSequence throws
                // ClassCastException, and a null in any of the last three throws
                // NullPointerException.
                CharSequence val1 = (CharSequence) p1;
                ((Number) p2).intValue();
                ((Number) p3).intValue();
                ((Number) p4).intValue();
                return Unit.INSTANCE;
            case 1:
                CharSequence val2 = (CharSequence) p1;
                ((Number) p2).intValue();
                ((Number) p3).intValue();
                ((Number) p4).intValue();
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public EmptyQuadAction(int i) {
        // Arity 4 for the Lambda base, which matches Function4.
        super(4);
        this.variant = i;
    }
}
