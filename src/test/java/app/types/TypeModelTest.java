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
import i5.e_2;
import i5.f_2;
import i5.h_2;

public class TypeModelTest {
    static final String L = "kotlin.collections.List", ML = "kotlin.collections.MutableList";
    static final Annotations NONE = new Annotations() {};

    static SimpleType t(DescriptorMarker d, boolean nullable) {
        return a5.r_2.R0(NONE, new TypeConstructor(d, List.of()), List.of(), nullable, null);
    }

    static SimpleType t(String name, boolean nullable) {
        return t(new s4.g_2(new FqName(name), List.of()), nullable);
    }

    static UnwrappedType flex(String lower, String upper) {
        return a5.r_2.C0(t(lower, false), t(upper, true));
    }

    static i5.c enhance(UnwrappedType type, e_2... q) {
        return new Holder(null, 0).enhanceType(type, new d4.b_2(q), 0, false);
    }

    static e_2 q(h_2 n, f_2 m) {
        return new e_2(n, m, false, false);
    }

    @Test
    public void abbreviatedTypeKeepsPartsInStep() {
        SimpleType list = t(L, false), alias = t("app.Alias", false), other = t(ML, false);
        AbbreviatedType a = new AbbreviatedType(list, alias);
        AbbreviatedType n = a.withNullability(true), m = (AbbreviatedType) a.makeNullableAsSpecified(true);
        assertTrue(n.isMarkedNullable() && n.abbreviation.isMarkedNullable() && m.abbreviation.isMarkedNullable());
        Annotations an = new Annotations() {};
        AbbreviatedType w = (AbbreviatedType) a.withAnnotations(an), r = (AbbreviatedType) a.replaceAnnotations(an);
        assertTrue(w.getAnnotations() == an && r.getAnnotations() == an);
        assertSame(NONE, w.abbreviation.getAnnotations());
        AbbreviatedType d = (AbbreviatedType) a.replaceDelegate(other);
        assertSame(alias, d.abbreviation);
        assertEquals(ML, d.getConstructor().toString());
        AbbreviatedType nested = new AbbreviatedType(a, a), refined = nested.refineType(new app.checker.KotlinTypeRefiner());
        assertTrue(refined.delegate != a && refined.abbreviation != a); // both parts refined

        FlexibleType f = (FlexibleType) flex(ML, L);
        assertFalse(f.isMarkedNullable());
        assertSame(f.lowerBound.getConstructor(), f.getConstructor());
        assertEquals("(" + ML + ".." + L + "?)", f.toString());
    }

    @Test
    public void forwardingTypeAndFilters() {
        TypeAliasDescriptor alias = new TypeAliasDescriptor() {};
        TypeParameterDescriptor p = new TypeParameterDescriptor(alias), cp = new TypeParameterDescriptor(null);
        SimpleType pt = t(p, false), ct = t(L, false), none = t((DescriptorMarker) null, false);
        TypeCapabilities inner = new DefaultTypeCapabilities() {
            public TypeSnapshot transformType(TypeRef type) {
                return type == none ? null : new TypeSnapshot(type, null);
            }

            public boolean isRaw() {
                return true;
            }
        };
        ForwardingType fw = new ForwardingType(inner, true);
        assertTrue(fw.isRaw() && fw.isDynamic() && fw.isDefault());
        assertFalse(new ForwardingType(inner, false).isDynamic());
        assertSame(p, fw.transformType(pt).typeParameter);
        assertNull(fw.transformType(ct).typeParameter);
        assertNull(fw.transformType(none));

        assertTrue(ClassifierPredicate.INSTANCE.invoke(t(alias, false)) && ClassifierPredicate.INSTANCE.invoke(pt));
        assertFalse(ClassifierPredicate.INSTANCE.invoke(ct) || ClassifierPredicate.INSTANCE.invoke(none));
        assertTrue(TypeAliasPredicate.INSTANCE.invoke(pt));
        assertFalse(TypeAliasPredicate.INSTANCE.invoke(t(cp, false)) || TypeAliasPredicate.INSTANCE.invoke(t(alias, false)));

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
        s4.v_2 fn = new j6.a_2();
        MemberDeserializer md = new MemberDeserializer() {
            public s4.v_2 loadFunction(ProtoFunction p) {
                return p == proto ? fn : null;
            }
        };
        assertSame(fn, FunctionLoaderRef.INSTANCE.invoke(md, proto));
        assertEquals("Out-projection in in-position", new OutProjectionInInPositionException().getMessage());
    }

    @Test
    public void enhanceTypeMakesFlexibleTypeNotNull() {
        i5.c r = enhance(flex(L, L), q(h_2.NOT_NULL, null));
        assertTrue(r.c);
        assertEquals(1, r.b);
        assertEquals("(" + L + ".." + L + ")", r.a().toString());
    }

    @Test
    public void enhanceTypeRules() {
        assertEquals("(" + L + "?.." + L + "?)", enhance(flex(L, L), q(h_2.NULLABLE, null)).a().toString());
        assertEquals("(" + L + ".." + L + "?)", enhance(flex(ML, L), q(null, f_2.READ_ONLY)).a().toString());
        assertEquals("(" + ML + ".." + ML + "?)", enhance(flex(ML, L), q(null, f_2.MUTABLE)).a().toString());

        UnwrappedType f = flex(ML, L);
        i5.c same = enhance(f);
        assertTrue(same.a() == f && !same.c);
        SimpleType simple = t(L, true);
        assertTrue(enhance(simple, q(h_2.NOT_NULL, null)).a() == simple);
        a5.r_2 error = (a5.r_2) t(L, true);
        error.error = true;
        same = enhance(error, q(h_2.NOT_NULL, null));
        assertTrue(same.a() == error && !same.c);

        // An argument is enhanced with the qualifiers after its type's own.
        TypeParameterDescriptor e = new TypeParameterDescriptor(null);
        TypeConstructor c = new s4.g_2(new FqName(L), List.of(e)).b();
        SimpleType list = a5.r_2.R0(NONE, c, List.of(new o0_2(flex("kotlin.String", "kotlin.String"), null, false)), false, null);
        i5.c r = enhance(list, q(null, null), q(h_2.NOT_NULL, null));
        assertTrue(r.c);
        assertEquals(2, r.b);
        assertEquals("(kotlin.String..kotlin.String)", ((w0_2) r.a().getArguments().get(0)).getType().toString());

        // A type parameter is a classifier too, alone and as an argument; arguments render, a star as *.
        UnwrappedType te = a5.r_2.C0(t(e, false), t(e, true));
        r = enhance(te, q(h_2.NOT_NULL, null));
        assertTrue(r.c);
        assertEquals("(" + e + ".." + e + ")", r.a().toString());
        list = a5.r_2.R0(NONE, c, List.of(new o0_2(te, null, false)), false, null);
        assertEquals(L + "<(" + e + ".." + e + ")>", enhance(list, q(null, null), q(h_2.NOT_NULL, null)).a().toString());
        assertEquals(L + "<*>?", a5.r_2.R0(NONE, c, List.of(e1_2.l(e)), true, null).toString());
    }
}
