// Stand-in for kotlin-reflect's createProjection (obfuscated j4.x_2).
package j4;

import app.descriptors.TypeParameterDescriptor;
import app.types.TypeRef;
import app.types.o0_2;

public final class x_2 {
    public static o0_2 I(TypeRef type, Object kind, TypeParameterDescriptor parameter) {
        return new o0_2(type, kind, false);
    }
}
