/*
 * Iterator over an ImmutableList that advances by replacing node with its tail, so the field
 * always points at what is left to read; a node of size zero ends the walk.
 */
package iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.collections.ImmutableList;

// Walks an ImmutableList from the given node (kind 1).
public final class NodeIterator implements Iterator<Object> {

    public ImmutableList node;

    public final int kind;

    public NodeIterator(ImmutableList node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return node.size > 0;
    }

    @Override
    public final Object next() {
        if (node.size == 0) throw new NoSuchElementException();
        Object value = node.value;
        node = node.tail;
        return value;
    }
}
