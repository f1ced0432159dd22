package app.types;

import java.util.List;

import app.annotations.Annotations;
import app.renderer.DescriptorRenderer;
import app.renderer.RenderContext;
import app.scopes.MemberScope;
import app.typemodel.FlexibleTypeMarker;

/**
 * Type described by a lower and upper bound. Structural queries are answered by the delegate
 * subclasses choose.
 */
public abstract class FlexibleType extends UnwrappedType implements FlexibleTypeMarker {
    public final SimpleType lowerBound;
    public final SimpleType upperBound;

    public FlexibleType(SimpleType lowerBound, SimpleType upperBound) {
        super();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Left overridable, unlike the other delegated queries, so subclasses may supply their own
     * scope.
     */
    @Override
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    public final Annotations getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public final TypeConstructor getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    public final boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    /**
     * Rendered through the shared renderer rather than from the bounds directly.
     */
    @Override
    public String toString() {
        return DescriptorRenderer.Companion.render(this);
    }

    /**
     * Every delegated query depends on this, so it must never return null.
     */
    public abstract SimpleType getDelegate();

    public abstract String renderType(DescriptorRenderer descriptorRenderer, RenderContext renderContext);
}
