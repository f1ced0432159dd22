/*
 * Exercises the type model through small factories: t builds a simple type with no annotations and
 * no arguments from a descriptor or a class name, flex pairs a not-null lower bound with a
 * nullable upper bound, and enhance runs Holder.enhanceType starting at qualifier index 0.
 * Expected strings are built from L and ML because toString prints constructor names, shows a
 * flexible type as (lower..upper) and marks nullability with ?. The qualifier tests show that
 * enhanceType reads qualifiers by position: the type's own come first, then its arguments'. Its
 * result holds the new type, whether anything changed and how many positions the subtree used.
 */
package app.types;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import app.aliases.TypeAliasDescriptor;
import app.annotations.Annotations;
import app.deserialization.MemberDeserializer;
import app.descriptors.DescriptorMarker;
import app.descriptors.TypeParameterDescriptor;
import app.filter.ClassifierPredicate;
import app.filter.TypeAliasPredicate;
import app.metadata.FunctionLoaderRef;
import app.names.FqName;
import app.proto.ProtoFunction;
import app.types2.ForwardingType;
import app.types2.TypedMarker;
import app.util.Holder;
import app.util.filter.ItemTypeFilter;
import reflect.ClassDescriptor;
import reflect.FunctionDescriptor;
import reflect.FunctionDescriptorImpl;
import reflect.IndexedQualifiers;
import reflect.JavaTypeQualifiers;
import reflect.MutabilityQualifier;
import reflect.NullabilityQualifier;
import reflect.Result;
import reflect.SimpleTypeImpl;

public class TypeModelTest {
    /**
     * The read-only and mutable list names; mutability qualifiers switch a flexible bound between
     * these two, so the expected strings are built from them.
     */
    static final String L = "kotlin.collections.List", ML = "kotlin.collections.MutableList";
    /**
     * One shared empty annotation set, so a test can check by identity that a part kept the
     * default annotations.
     */
    static final Annotations NONE = new Annotations() {};

    /**
     * The descriptor may be null, which gives a type whose constructor has no classifier; the
     * predicate tests use that as their negative case.
     */
    static SimpleType t(DescriptorMarker d, boolean nullable) {
        return SimpleTypeImpl.simpleType(NONE, new TypeConstructor(d, List.of()), List.of(), nullable, null);
    }

    static SimpleType t(String name, boolean nullable) {
        return t(new ClassDescriptor(new FqName(name), List.of()), nullable);
    }

    static UnwrappedType flex(String lower, String upper) {
        // Lower bound not nullable and upper bound nullable, so flex(ML, L) prints as (ML..L?) and
        // a NOT_NULL qualifier has the upper bound's ? to remove.
        return SimpleTypeImpl.flexibleType(t(lower, false), t(upper, true));
    }

    static Result enhance(UnwrappedType type, JavaTypeQualifiers... q) {
        // Uses a fresh Holder on each call and starts at index 0; with no qualifiers passed,
        // nothing is enhanced and the same instance comes back.
        return new Holder(null, 0).enhanceType(type, new IndexedQualifiers(q), 0, false);
    }

    static JavaTypeQualifiers q(NullabilityQualifier n, MutabilityQualifier m) {
        // Both trailing flags are false, so only nullability and mutability take part; either of
        // those may be null to request no change.
        return new JavaTypeQualifiers(n, m, false, false);
    }

    @Test
    public void abbreviatedTypeKeepsPartsInStep() {
        SimpleType list = t(L, false), alias = t("app.Alias", false), other = t(ML, false);
        AbbreviatedType a = new AbbreviatedType(list, alias);
        // Both routes to nullability must reach the abbreviation as well, or the alias part would
        // still be not nullable.
        AbbreviatedType n = a.withNullability(true), m = (AbbreviatedType) a.makeNullableAsSpecified(true);
        assertTrue(n.isMarkedNullable() && n.abbreviation.isMarkedNullable() && m.abbreviation.isMarkedNullable());
        Annotations an = new Annotations() {};
        AbbreviatedType w = (AbbreviatedType) a.withAnnotations(an), r = (AbbreviatedType) a.replaceAnnotations(an);
        // Annotations land on the outer type only; the abbreviation keeps NONE, which the next
        // line checks by identity.
        assertTrue(w.getAnnotations() == an && r.getAnnotations() == an);
        assertSame(NONE, w.abbreviation.getAnnotations());
        // Swapping the delegate keeps the same alias object, while the constructor now comes from
        // the new delegate.
        AbbreviatedType d = (AbbreviatedType) a.replaceDelegate(other);
        assertSame(alias, d.abbreviation);
        assertEquals(ML, d.getConstructor().toString());
        // Both parts are a itself, so getting objects other than a shows that refinement rebuilt
        // each part instead of reusing it.
        AbbreviatedType nested = new AbbreviatedType(a, a), refined = nested.refineType(new app.checker.KotlinTypeRefiner());
        assertTrue(refined.delegate != a && refined.abbreviation != a); // both parts refined

        FlexibleType f = (FlexibleType) flex(ML, L);
        // A flexible type counts as not marked nullable even though its upper bound is nullable,
        // and it reports the lower bound's constructor.
        assertFalse(f.isMarkedNullable());
        assertSame(f.lowerBound.getConstructor(), f.getConstructor());
        assertEquals("(" + ML + ".." + L + "?)", f.toString());
    }

    @Test
    public void forwardingTypeAndFilters() {
        TypeAliasDescriptor alias = new TypeAliasDescriptor() {};
        TypeParameterDescriptor p = new TypeParameterDescriptor(alias), cp = new TypeParameterDescriptor(null);
        SimpleType pt = t(p, false), ct = t(L, false), none = t((DescriptorMarker) null, false);
        // transformType gives null only for none and otherwise a snapshot with no type parameter,
        // so any type parameter in the forwarded result must come from ForwardingType.
        TypeCapabilities inner = new DefaultTypeCapabilities() {
            public TypeSnapshot transformType(TypeRef type) {
                return type == none ? null : new TypeSnapshot(type, null);
            }

            public boolean isRaw() {
                return true;
            }
        };
        // The boolean decides isDynamic, while isRaw is forwarded from inner; transformType fills
        // in the type parameter only when the classifier is one, and passes a null from inner
        // straight through.
        ForwardingType fw = new ForwardingType(inner, true);
        assertTrue(fw.isRaw() && fw.isDynamic() && fw.isDefault());
        assertFalse(new ForwardingType(inner, false).isDynamic());
        assertSame(p, fw.transformType(pt).typeParameter);
        assertNull(fw.transformType(ct).typeParameter);
        assertNull(fw.transformType(none));

        // ClassifierPredicate accepts type alias and type parameter classifiers and rejects a
        // class or a missing classifier; TypeAliasPredicate accepts only a type parameter whose
        // container is a type alias, so neither cp, which has no container, nor the alias itself
        // passes.
        assertTrue(ClassifierPredicate.INSTANCE.invoke(t(alias, false)) && ClassifierPredicate.INSTANCE.invoke(pt));
        assertFalse(ClassifierPredicate.INSTANCE.invoke(ct) || ClassifierPredicate.INSTANCE.invoke(none));
        assertTrue(TypeAliasPredicate.INSTANCE.invoke(pt));
        assertFalse(TypeAliasPredicate.INSTANCE.invoke(t(cp, false)) || TypeAliasPredicate.INSTANCE.invoke(t(alias, false)));

        // A delegating type that carries TypedMarker; ItemTypeFilter is given a lambda that
        // produces the type, and it accepts only this marked type, not the plain type it delegates
        // to.
        class Marked extends DelegatingSimpleType implements TypedMarker {
            public SimpleType getDelegate() {
                return ct;
            }

            public DelegatingSimpleType replaceDelegate(SimpleType delegate) {
                return this;
            }
        }
        assertTrue(ItemTypeFilter.INSTANCE.invoke(() -> new Marked()));
        assertFalse(ItemTypeFilter.INSTANCE.invoke(() -> ct));
    }

    @Test
    public void functionLoaderRefLoadsFunction() {
        ProtoFunction proto = new ProtoFunction();
        FunctionDescriptor fn = new FunctionDescriptorImpl();
        MemberDeserializer md = new MemberDeserializer() {
            public FunctionDescriptor loadFunction(ProtoFunction p) {
                // Returns fn only for this exact proto, so the assertSame below proves that
                // FunctionLoaderRef passes its argument through and returns the loaded function
                // unchanged.
                return p == proto ? fn : null;
            }
        };
        assertSame(fn, FunctionLoaderRef.INSTANCE.invoke(md, proto));
        assertEquals("Out-projection in in-position", new OutProjectionInInPositionException().getMessage());
    }

    @Test
    public void enhanceTypeMakesFlexibleTypeNotNull() {
        // NOT_NULL drops the ? from the upper bound of (L..L?); the type has no arguments, so only
        // one position is used and subtreeSize is 1.
        Result r = enhance(flex(L, L), q(NullabilityQualifier.NOT_NULL, null));
        assertTrue(r.wereChanges);
        assertEquals(1, r.subtreeSize);
        assertEquals("(" + L + ".." + L + ")", r.type.toString());
    }

    @Test
    public void enhanceTypeRules() {
        // NULLABLE makes the lower bound nullable as well; READ_ONLY rewrites the lower bound to L
        // and MUTABLE rewrites the upper bound to ML, and each keeps its nullability.
        assertEquals("(" + L + "?.." + L + "?)", enhance(flex(L, L), q(NullabilityQualifier.NULLABLE, null)).type.toString());
        assertEquals("(" + L + ".." + L + "?)", enhance(flex(ML, L), q(null, MutabilityQualifier.READ_ONLY)).type.toString());
        assertEquals("(" + ML + ".." + ML + "?)", enhance(flex(ML, L), q(null, MutabilityQualifier.MUTABLE)).type.toString());

        UnwrappedType f = flex(ML, L);
        // With no qualifiers at all, the same instance comes back and no change is reported.
        Result same = enhance(f);
        assertTrue(same.type == f && !same.wereChanges);
        SimpleType simple = t(L, true);
        // A non-flexible type is returned as is even with NOT_NULL, and so is a type flagged as an
        // error.
        assertTrue(enhance(simple, q(NullabilityQualifier.NOT_NULL, null)).type == simple);
        SimpleTypeImpl error = (SimpleTypeImpl) t(L, true);
        error.error = true;
        same = enhance(error, q(NullabilityQualifier.NOT_NULL, null));
        assertTrue(same.type == error && !same.wereChanges);

        // An argument is enhanced with the qualifiers after its type's own.
        TypeParameterDescriptor e = new TypeParameterDescriptor(null);
        // A list class with one type parameter e, so the type built below can carry one argument.
        TypeConstructor c = new ClassDescriptor(new FqName(L), List.of(e)).getTypeConstructor();
        SimpleType list = SimpleTypeImpl.simpleType(NONE, c, List.of(new TypeProjectionImpl(flex("kotlin.String", "kotlin.String"), null, false)), false, null);
        // Position 0, with no qualifiers, goes to the list and position 1, NOT_NULL, to its String
        // argument; this gives subtreeSize 2 and a changed argument.
        Result r = enhance(list, q(null, null), q(NullabilityQualifier.NOT_NULL, null));
        assertTrue(r.wereChanges);
        assertEquals(2, r.subtreeSize);
        assertEquals("(kotlin.String..kotlin.String)", ((TypeProjection) r.type.getArguments().get(0)).getType().toString());

        // A type parameter is a classifier too, alone and as an argument; arguments render, a star as *.
        UnwrappedType te = SimpleTypeImpl.flexibleType(t(e, false), t(e, true));
        // Bounds that are the type parameter e itself are enhanced just as class types are, and
        // they print through e's own toString.
        r = enhance(te, q(NullabilityQualifier.NOT_NULL, null));
        assertTrue(r.wereChanges);
        assertEquals("(" + e + ".." + e + ")", r.type.toString());
        list = SimpleTypeImpl.simpleType(NONE, c, List.of(new TypeProjectionImpl(te, null, false)), false, null);
        assertEquals(L + "<(" + e + ".." + e + ")>", enhance(list, q(null, null), q(NullabilityQualifier.NOT_NULL, null)).type.toString());
        // A star projection prints as *, and the trailing ? comes from the list type being
        // nullable.
        assertEquals(L + "<*>?", SimpleTypeImpl.simpleType(NONE, c, List.of(TypeUtils.makeStarProjection(e)), true, null).toString());
    }
}
