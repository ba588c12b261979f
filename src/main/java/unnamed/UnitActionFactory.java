package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Each variant loads a different singleton and returns one of its fields.
public final class UnitActionFactory extends Lambda implements Function0 {

    /**
     * There is one shared instance per variant, 0 to 4. Any other variant throws
     * NullPointerException on invoke.
     */
    public static final UnitActionFactory ZERO = new UnitActionFactory(0);
    public static final UnitActionFactory ONE = new UnitActionFactory(1);
    public static final UnitActionFactory TWO = new UnitActionFactory(2);
    public static final UnitActionFactory THREE = new UnitActionFactory(3);
    public static final UnitActionFactory FOUR = new UnitActionFactory(4);

    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                u0.b.o.n instance = u0.b.o.n.b;
                return u0.b.o.n.a_4;
            }
            case 1: {
                u0.b.o.k instance = u0.b.o.k.b_3;
                return u0.b.o.k.a;
            }
            case 2: {
                u0.b.o.i instance = u0.b.o.i.b;
                return u0.b.o.i.a_4;
            }
            case 3: {
                u0.b.o.m instance = u0.b.o.m.b;
                return u0.b.o.m.a_4;
            }
            case 4: {
                u0.b.o.b instance = u0.b.o.b.b_3;
                return u0.b.o.b.a_4;
            }
            default:
                throw null;
        }
    }

    /**
     * Arity 0 matches Function0.
     */
    public UnitActionFactory(int i) {
        super(0);
        this.variant = i;
    }
}
