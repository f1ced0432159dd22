package app.annotations;

/**
 * The annotations a type or declaration carries.
 */
public interface Annotations {
}
