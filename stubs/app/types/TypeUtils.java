// Stand-in for kotlin-reflect's TypeUtils: makeNotNullable, makeStarProjection.
package app.types;

import app.descriptors.TypeParameterDescriptor;

public final class TypeUtils {
    public static UnwrappedType makeNotNullable(UnwrappedType type) {
        return type.withNullability(false);
    }

    /**
     * Ignores the parameter: type and kind stay null, unlike kotlin-reflect's star projection.
     */
    public static TypeProjectionImpl makeStarProjection(TypeParameterDescriptor parameter) {
        return new TypeProjectionImpl(null, null, true);
    }
}
