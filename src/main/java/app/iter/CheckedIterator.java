/*
 * Iterates a single-element ModCountCollection. next yields its element once and throws
 * ConcurrentModificationException if the collection's modification count has changed since
 * construction. remove clears the collection after the same check.
 */
package app.iter;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CheckedIterator implements Iterator {
    public boolean consumed;
    public final ModCountCollection collection;
    public final int expectedModCount;

    public CheckedIterator(ModCountCollection collection) {
        this.collection = collection;
        // Snapshot taken at construction; any change to the collection after that makes both next
        // and remove throw.
        this.expectedModCount = ModCountCollection.getModCount(collection);
    }

    public final void checkModCount() {
        ModCountCollection collection = this.collection;
        int actual = ModCountCollection.currentModCount(collection);
        int expected = this.expectedModCount;
        if (actual != expected) {
            throw new ConcurrentModificationException("ModCount: " + ModCountCollection.reportedModCount(collection) + "; expected: " + expected);
        }
    }

    public final Object advanceNext() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        // Marked consumed before the check, so a failed check still ends iteration.
        this.consumed = true;
        this.checkModCount();
        return collection.element;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        return this.advanceNext();
    }

    // Removing the single element empties the backing collection.
    @Override
    public final void remove() {
        // Does not look at consumed, so remove can clear the collection even before next is
        // called.
        this.checkModCount();
        collection.clear();
    }
}
