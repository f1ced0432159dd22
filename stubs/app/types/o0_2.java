// Stand-in for kotlin-reflect's TypeProjectionImpl/StarProjectionImpl (obfuscated app.types.o0_2).
package app.types;

public final class o0_2 implements w0_2 {
    public final TypeRef type;
    public final Object kind;
    public final boolean star;

    public o0_2(TypeRef type, Object kind, boolean star) {
        this.type = type;
        this.kind = kind;
        this.star = star;
    }

    @Override
    public boolean c() {
        return star;
    }

    @Override
    public TypeRef getType() {
        return type;
    }

    @Override
    public Object a() {
        return kind;
    }
}
