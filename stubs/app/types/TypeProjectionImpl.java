// Stand-in for kotlin-reflect's TypeProjectionImpl/StarProjectionImpl.
package app.types;

public final class TypeProjectionImpl implements TypeProjection {
    public final TypeRef type;
    public final Object kind;
    public final boolean star;

    public TypeProjectionImpl(TypeRef type, Object kind, boolean star) {
        this.type = type;
        this.kind = kind;
        this.star = star;
    }

    @Override
    public boolean isStarProjection() {
        return star;
    }

    @Override
    public TypeRef getType() {
        return type;
    }

    @Override
    public Object getProjectionKind() {
        return kind;
    }
}
