package app.types;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;

/**
 * Pairs the expanded type with its abbreviation. The delegate answers queries, and the
 * abbreviation is carried along.
 */
public final class AbbreviatedType extends DelegatingSimpleType {
    public final SimpleType abbreviation;
    public final SimpleType delegate;

    public AbbreviatedType(SimpleType delegate, SimpleType abbreviation) {
        super();
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }

    @Override
    public final SimpleType getDelegate() {
        return delegate;
    }

    /**
     * Nullability is applied to both parts so they stay in agreement.
     */
    @Override
    public final AbbreviatedType withNullability(boolean newNullability) {
        return new AbbreviatedType(delegate.makeNullableAsSpecified(newNullability), abbreviation.makeNullableAsSpecified(newNullability));
    }

    @Override
    public final SimpleType makeNullableAsSpecified(boolean newNullability) {
        return new AbbreviatedType(getDelegate().makeNullableAsSpecified(newNullability), abbreviation.makeNullableAsSpecified(newNullability));
    }

    /**
     * Refines both parts with the refiner.
     */
    @Override
    public final AbbreviatedType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        return new AbbreviatedType(getDelegate().refineType(kotlinTypeRefiner), abbreviation.refineType(kotlinTypeRefiner));
    }

    @Override
    public final TypeRef refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }

    @Override
    public final UnwrappedType refineUnwrapped(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineType(kotlinTypeRefiner);
    }

    /**
     * Only the delegate receives the new annotations. The abbreviation keeps its own.
     */
    @Override
    public final UnwrappedType withAnnotations(Annotations newAnnotations) {
        return new AbbreviatedType(delegate.replaceAnnotations(newAnnotations), abbreviation);
    }

    @Override
    public final SimpleType replaceAnnotations(Annotations newAnnotations) {
        return new AbbreviatedType(getDelegate().replaceAnnotations(newAnnotations), abbreviation);
    }

    /**
     * The abbreviation is kept as is. The new delegate is not checked against it.
     */
    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new AbbreviatedType(delegate, abbreviation);
    }
}
