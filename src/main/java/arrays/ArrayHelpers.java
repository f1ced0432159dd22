/*
 * Hands an object array to a new BaseIterator; each call gives a fresh iterator.
 */
package arrays;

import app.collect.BaseIterator;

public final class ArrayHelpers {
    public static BaseIterator iterator(Object[] array) {
        return new BaseIterator(array);
    }
}
