package app.types;

/**
 * Something that has a type.
 */
public interface TypedItem {
    TypeRef getType();
}
