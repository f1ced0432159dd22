/*
 * A singly linked list whose nodes never change. Each node holds a value, a tail and a cached
 * size, and the shared EMPTY node (size 0, null value, null tail) ends every list. Removing an
 * element copies only the nodes in front of it and shares the rest.
 */
package app.collections;

import java.util.Iterator;

import iterators.NodeIterator;

public final class ImmutableList implements Iterable<Object> {

    public final static ImmutableList EMPTY = new ImmutableList();

    public final int size;

    public final Object value;

    public final ImmutableList tail;

    /**
     * tail must not be null, and EMPTY ends a list, because size is read from the tail.
     */
    public ImmutableList(Object value, ImmutableList tail) {
        this.value = value;
        this.tail = tail;
        size = tail.size + 1;
    }

    public ImmutableList() {
        size = 0;
        value = null;
        tail = null;
    }

    /**
     * Returns this when no element matches, so callers can detect "no change" by identity. For
     * example, removing b from [a,b,c] builds one new node for a, placed over the shared [c].
     */
    public final ImmutableList remove(Object value) {
        if (size == 0) return this; // remove() on empty list

        Object headValue = this.value;

        if (headValue.equals(value)) return tail;

        ImmutableList newTail = tail.remove(value);

        if (newTail == tail) return this;

        return new ImmutableList(headValue, newTail);
    }

    /**
     * An index equal to size is allowed and returns the empty node that ends the list.
     */
    public final ImmutableList nodeAt(int index) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException();
        if (index == 0) return this;
        return tail.nodeAt(index - 1);
    }

    @Override
    public final Iterator<Object> iterator() {
        return new NodeIterator(nodeAt(0), 1);
    }
}
