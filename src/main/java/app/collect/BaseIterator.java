package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates the elements of an array in order.
public final class BaseIterator implements Iterator<Object> {

    public final Object[] array;

    public int index;

    public BaseIterator(Object[] array) {
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return index < array.length;
    }

    @Override
    public final Object next() {
        if (index >= array.length) throw new NoSuchElementException();
        return array[index++];
    }
}
