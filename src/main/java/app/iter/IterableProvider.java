/*
 * Single-method interface that turns any value into an Iterable.
 */
package app.iter;

public interface IterableProvider {
    Iterable toIterable(Object value);
}
