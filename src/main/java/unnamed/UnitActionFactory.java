/*
 * No-argument provider of serial descriptors. Variants 0 to 4 return the descriptors of the JSON
 * primitive, null, literal, object and array serializers, in that order. The value returned is a
 * descriptor, not Unit. There is one shared instance per variant.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonLiteralSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

// Each variant loads a different singleton and returns one of its fields.
public final class UnitActionFactory extends Lambda implements Function0 {

    /**
     * One instance for each variant from 0 to 4, so callers can share them.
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
                // The descriptor is fetched from the serializer object on each call and not stored
                // here.
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            }
            case 1: {
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
            case 2: {
                return JsonLiteralSerializer.INSTANCE.getDescriptor();
            }
            case 3: {
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 4: {
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
            default:
                // Any variant outside 0 to 4 throws NullPointerException.
                throw null;
        }
    }

    public UnitActionFactory(int i) {
        // Arity 0 for the Lambda base, which matches Function0.
        super(0);
        this.variant = i;
    }
}
