package app.types;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;

/**
 * A type that is its own unwrapped form: simple or flexible.
 */
public abstract class UnwrappedType extends TypeRef {
    @Override
    public final UnwrappedType unwrap() {
        return this;
    }

    @Override
    public TypeRef refine(KotlinTypeRefiner kotlinTypeRefiner) {
        return refineUnwrapped(kotlinTypeRefiner);
    }

    public abstract UnwrappedType withNullability(boolean newNullability);

    public abstract UnwrappedType withAnnotations(Annotations newAnnotations);

    public abstract UnwrappedType refineUnwrapped(KotlinTypeRefiner kotlinTypeRefiner);
}
