// Stand-in for kotlin-reflect's simple type and KotlinTypeFactory (obfuscated a5.r_2): R0 builds a simple type, C0 a flexible one; J0/x0 tell and turn read-only collection classes mutable; error marks an error type.
package a5;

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

public final class r_2 extends SimpleType {
    public static final j6.a_2 v = new j6.a_2();
    public static final MemberScope EMPTY = new MemberScope() {
    };
    public final Annotations annotations;
    public final TypeConstructor constructor;
    public final List arguments;
    public final boolean nullable;
    public boolean error;

    public r_2(Annotations annotations, TypeConstructor constructor, List arguments, boolean nullable) {
        this.annotations = annotations;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    public static SimpleType R0(Annotations annotations, TypeConstructor constructor, List arguments, boolean nullable, KotlinTypeRefiner refiner) {
        return new r_2(annotations, constructor, arguments, nullable);
    }

    public static UnwrappedType C0(SimpleType lower, SimpleType upper) {
        return new F(lower, upper);
    }

    public static boolean J0(s4.i_2 classifier) {
        return classifier instanceof s4.g_2 && r4.d_2.j.containsKey(t5.g_2.g(classifier));
    }

    public static s4.i_2 x0(s4.i_2 classifier) {
        return x5.e_2.e(classifier).j(r4.d_2.k.get(t5.g_2.g(classifier)));
    }

    private r_2 copy(Annotations a, boolean n) {
        r_2 r = new r_2(a, constructor, arguments, n);
        r.error = error;
        return r;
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

    public MemberScope getMemberScope() {
        return EMPTY;
    }

    public SimpleType makeNullableAsSpecified(boolean z) {
        return copy(annotations, z);
    }

    public SimpleType replaceAnnotations(Annotations a) {
        return copy(a, nullable);
    }

    public SimpleType refineType(KotlinTypeRefiner r) {
        return this;
    }

    public String toString() {
        return DescriptorRenderer.Companion.render(this);
    }

    /** A flexible type from lower to upper bound, answering from the lower one. */
    public static class F extends FlexibleType {
        public F(SimpleType lower, SimpleType upper) {
            super(lower, upper);
        }

        public SimpleType getDelegate() {
            return lowerBound;
        }

        public String renderType(DescriptorRenderer renderer, RenderContext context) {
            return "(" + renderer.renderType(lowerBound) + ".." + renderer.renderType(upperBound) + ")";
        }

        public UnwrappedType withNullability(boolean z) {
            return new F(lowerBound.makeNullableAsSpecified(z), upperBound.makeNullableAsSpecified(z));
        }

        public UnwrappedType withAnnotations(Annotations a) {
            return new F(lowerBound.replaceAnnotations(a), upperBound.replaceAnnotations(a));
        }

        public UnwrappedType refineUnwrapped(KotlinTypeRefiner r) {
            return new F(lowerBound.refineType(r), upperBound.refineType(r));
        }
    }
}
