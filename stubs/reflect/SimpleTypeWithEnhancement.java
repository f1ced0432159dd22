// Stand-in for kotlin-reflect's enhancement helpers: origin simple type carrying its enhancement and the helpers that read and wrap it.
package reflect;

import app.types.DelegatingSimpleType;
import app.types.FlexibleType;
import app.types.SimpleType;
import app.types.TypeRef;
import app.types.UnwrappedType;

public final class SimpleTypeWithEnhancement extends DelegatingSimpleType {
    public final SimpleType origin;
    public final TypeRef enhancement;

    SimpleTypeWithEnhancement(SimpleType origin, TypeRef enhancement) {
        this.origin = origin;
        this.enhancement = enhancement;
    }

    @Override
    public SimpleType getDelegate() {
        return origin;
    }

    @Override
    public DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new SimpleTypeWithEnhancement(delegate, enhancement);
    }

    public static boolean isError(TypeRef type) {
        return type.unwrap() instanceof SimpleTypeImpl && ((SimpleTypeImpl) type.unwrap()).error;
    }

    public static TypeRef getEnhancement(TypeRef type) {
        return type instanceof SimpleTypeWithEnhancement ? ((SimpleTypeWithEnhancement) type).enhancement : null;
    }

    public static SimpleType lowerIfFlexible(TypeRef type) {
        UnwrappedType u = type.unwrap();
        return u instanceof FlexibleType ? ((FlexibleType) u).lowerBound : (SimpleType) u;
    }

    public static SimpleType upperIfFlexible(TypeRef type) {
        UnwrappedType u = type.unwrap();
        return u instanceof FlexibleType ? ((FlexibleType) u).upperBound : (SimpleType) u;
    }

    /** Only origin simple type carries an enhancement here; other types come back as they are. */
    public static UnwrappedType wrapEnhancement(UnwrappedType type, TypeRef enhancement) {
        return enhancement == null || !(type instanceof SimpleType) ? type : new SimpleTypeWithEnhancement((SimpleType) type, enhancement);
    }
}
