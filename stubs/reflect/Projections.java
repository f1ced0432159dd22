// Stand-in for kotlin-reflect's createProjection.
package reflect;

import app.descriptors.TypeParameterDescriptor;
import app.types.TypeRef;
import app.types.TypeProjectionImpl;

public final class Projections {
    /**
     * Ignores parameter; kotlin-reflect drops matching variance.
     */
    public static TypeProjectionImpl createProjection(TypeRef type, Object kind, TypeParameterDescriptor parameter) {
        return new TypeProjectionImpl(type, kind, false);
    }
}
