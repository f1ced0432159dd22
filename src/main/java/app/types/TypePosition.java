package app.types;

/**
 * Where a top-level type stands; handed to TypeCapabilities.transformTopLevel.
 */
public interface TypePosition {
}
