package app.types;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;

/**
 * A type with one constructor; the UnwrappedType hooks go to the SimpleType ones.
 */
public abstract class SimpleType extends UnwrappedType {
    public abstract SimpleType makeNullableAsSpecified(boolean newNullability);

    public abstract SimpleType replaceAnnotations(Annotations newAnnotations);

    public abstract SimpleType refineType(KotlinTypeRefiner kotlinTypeRefiner);

    @Override
    public UnwrappedType withNullability(boolean newNullability) {
        return makeNullableAsSpecified(newNullability);
    }

    @Override
    public UnwrappedType withAnnotations(Annotations newAnnotations) {
        return replaceAnnotations(newAnnotations);
    }

    @Override
    public UnwrappedType refineUnwrapped(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }
}
