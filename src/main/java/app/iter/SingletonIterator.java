/*
 * Iterator over exactly one value, which may be null. hasNext stays true until next returns it,
 * after which next throws NoSuchElementException; remove is never supported.
 */
package app.iter;

import markers.IteratorMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingletonIterator implements Iterator, IteratorMarker {
    public final Object value;
    /**
     * Set true in the constructor and cleared by the first next.
     */
    public boolean pending;

    public SingletonIterator(Object value) {
        this.value = value;
        this.pending = true;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        if (!this.pending) {
            throw new NoSuchElementException();
        }
        this.pending = false;
        return this.value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
