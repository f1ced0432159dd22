// Stand-in for kotlin-reflect's TypeUtils (obfuscated app.types.e1_2): h() not-null copy, l() star projection.
package app.types;

import app.descriptors.TypeParameterDescriptor;

public final class e1_2 {
    public static UnwrappedType h(UnwrappedType type) {
        return type.withNullability(false);
    }

    public static o0_2 l(TypeParameterDescriptor parameter) {
        return new o0_2(null, null, true);
    }
}
