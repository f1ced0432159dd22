// Stand-in for kotlin-reflect's simple type and KotlinTypeFactory: simpleType builds a simple type, flexibleType a flexible one; isMutable tells a mutable collection class, convertReadOnlyToMutable turns a read-only one mutable; error marks an error type.
package reflect;

import java.util.List;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;
import app.renderer.DescriptorRenderer;
import app.renderer.RenderContext;
import app.scopes.MemberScope;
import app.types.FlexibleType;
import app.types.SimpleType;
import app.types.TypeConstructor;
import app.types.UnwrappedType;

public final class SimpleTypeImpl extends SimpleType {
    public static final FunctionDescriptorImpl v = new FunctionDescriptorImpl();
    public static final MemberScope EMPTY = new MemberScope() {
    };
    public final Annotations annotations;
    public final TypeConstructor constructor;
    public final List arguments;
    public final boolean nullable;
    public boolean error;

    public SimpleTypeImpl(Annotations annotations, TypeConstructor constructor, List arguments, boolean nullable) {
        this.annotations = annotations;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    public static SimpleType simpleType(Annotations annotations, TypeConstructor constructor, List arguments, boolean nullable, KotlinTypeRefiner refiner) {
        return new SimpleTypeImpl(annotations, constructor, arguments, nullable);
    }

    public static UnwrappedType flexibleType(SimpleType lower, SimpleType upper) {
        return new FlexibleTypeImpl(lower, upper);
    }

    public static boolean isMutable(ClassifierDescriptor classifier) {
        return classifier instanceof ClassDescriptor && JavaToKotlinClassMap.mutableToReadOnly.containsKey(DescriptorUtils.getFqName(classifier));
    }

    /**
     * A classifier that is not a read-only collection gives a class with a null name in this stub,
     * unlike kotlin-reflect, which throws IllegalArgumentException.
     */
    public static ClassifierDescriptor convertReadOnlyToMutable(ClassifierDescriptor classifier) {
        return KotlinBuiltIns.getBuiltIns(classifier).getBuiltInClassByFqName(JavaToKotlinClassMap.readOnlyToMutable.get(DescriptorUtils.getFqName(classifier)));
    }

    private SimpleTypeImpl copy(Annotations newAnnotations, boolean newNullability) {
        SimpleTypeImpl type = new SimpleTypeImpl(newAnnotations, constructor, arguments, newNullability);
        type.error = error;
        return type;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public List getArguments() {
        return arguments;
    }

    public TypeConstructor getConstructor() {
        return constructor;
    }

    public boolean isMarkedNullable() {
        return nullable;
    }

    /**
     * Always the empty scope, for any constructor, unlike kotlin-reflect, where a class type's
     * scope holds that class's members.
     */
    public MemberScope getMemberScope() {
        return EMPTY;
    }

    public SimpleType makeNullableAsSpecified(boolean newNullability) {
        return copy(annotations, newNullability);
    }

    public SimpleType replaceAnnotations(Annotations newAnnotations) {
        return copy(newAnnotations, nullable);
    }

    public SimpleType refineType(KotlinTypeRefiner refiner) {
        return this;
    }

    public String toString() {
        return DescriptorRenderer.Companion.render(this);
    }

    /** A flexible type from lower to upper bound, answering from the lower one. */
    public static class FlexibleTypeImpl extends FlexibleType {
        public FlexibleTypeImpl(SimpleType lower, SimpleType upper) {
            super(lower, upper);
        }

        public SimpleType getDelegate() {
            return lowerBound;
        }

        public String renderType(DescriptorRenderer renderer, RenderContext context) {
            return "(" + renderer.renderType(lowerBound) + ".." + renderer.renderType(upperBound) + ")";
        }

        public UnwrappedType withNullability(boolean newNullability) {
            return new FlexibleTypeImpl(lowerBound.makeNullableAsSpecified(newNullability), upperBound.makeNullableAsSpecified(newNullability));
        }

        public UnwrappedType withAnnotations(Annotations newAnnotations) {
            return new FlexibleTypeImpl(lowerBound.replaceAnnotations(newAnnotations), upperBound.replaceAnnotations(newAnnotations));
        }

        public UnwrappedType refineUnwrapped(KotlinTypeRefiner refiner) {
            return new FlexibleTypeImpl(lowerBound.refineType(refiner), upperBound.refineType(refiner));
        }
    }
}
