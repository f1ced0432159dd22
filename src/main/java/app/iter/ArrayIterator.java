/*
 * Read-only Iterator over an Object array that passes hasNext and next to the iterator built by
 * ArrayHelpers.
 */
package app.iter;

import arrays.ArrayHelpers;

import app.collect.BaseIterator;

import markers.IteratorMarker;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, IteratorMarker {
    public final BaseIterator delegate;

    public ArrayIterator(Object[] array) {
        this.delegate = ArrayHelpers.iterator(array);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
