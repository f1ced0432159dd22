package app.types;

import java.util.List;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;
import app.scopes.MemberScope;

/**
 * A simple type answering from its delegate; changes give a copy around the changed delegate.
 */
public abstract class DelegatingSimpleType extends SimpleType {
    public abstract SimpleType getDelegate();

    public abstract DelegatingSimpleType replaceDelegate(SimpleType delegate);

    @Override
    public Annotations getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean newNullability) {
        return replaceDelegate(getDelegate().makeNullableAsSpecified(newNullability));
    }

    @Override
    public SimpleType replaceAnnotations(Annotations newAnnotations) {
        return replaceDelegate(getDelegate().replaceAnnotations(newAnnotations));
    }

    @Override
    public SimpleType refineType(KotlinTypeRefiner kotlinTypeRefiner) {
        return replaceDelegate(getDelegate().refineType(kotlinTypeRefiner));
    }
}
