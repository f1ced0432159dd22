package app.typemodel;

/**
 * Marks a type with a lower and an upper bound.
 */
public interface FlexibleTypeMarker {
}
