// Stand-in for kotlin-reflect's enhancement helpers (obfuscated h6.c): a simple type carrying its enhancement; i() error test, e() enhancement, k()/w() lower/upper bound, y() wraps a type with its enhancement.
package h6;

import app.types.DelegatingSimpleType;
import app.types.FlexibleType;
import app.types.SimpleType;
import app.types.TypeRef;
import app.types.UnwrappedType;

public final class c extends DelegatingSimpleType {
    public final SimpleType a;
    public final TypeRef b;

    c(SimpleType a, TypeRef b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public SimpleType getDelegate() {
        return a;
    }

    @Override
    public DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new c(delegate, b);
    }

    public static boolean i(TypeRef type) {
        return type.unwrap() instanceof a5.r_2 && ((a5.r_2) type.unwrap()).error;
    }

    public static TypeRef e(TypeRef type) {
        return type instanceof c ? ((c) type).b : null;
    }

    public static SimpleType k(TypeRef type) {
        UnwrappedType u = type.unwrap();
        return u instanceof FlexibleType ? ((FlexibleType) u).lowerBound : (SimpleType) u;
    }

    public static SimpleType w(TypeRef type) {
        UnwrappedType u = type.unwrap();
        return u instanceof FlexibleType ? ((FlexibleType) u).upperBound : (SimpleType) u;
    }

    /** Only a simple type carries an enhancement here; other types come back as they are. */
    public static UnwrappedType y(UnwrappedType type, TypeRef enhancement) {
        return enhancement == null || !(type instanceof SimpleType) ? type : new c((SimpleType) type, enhancement);
    }
}
