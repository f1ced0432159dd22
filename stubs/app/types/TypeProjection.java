// Stand-in for kotlin-reflect's TypeProjection: isStarProjection(), getType(), getProjectionKind().
package app.types;

public interface TypeProjection {
    boolean isStarProjection();

    TypeRef getType();

    Object getProjectionKind();
}
