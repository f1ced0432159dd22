package app.iter;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

// A collection of at most one element; modCount counts its changes.
public final class ModCountCollection extends AbstractCollection<Object> {

    public Object element;

    public int size = 1;

    public int modCount;

    public ModCountCollection(Object element) {
        this.element = element;
    }

    public static int getModCount(ModCountCollection c) {
        return c.modCount;
    }

    public static int currentModCount(ModCountCollection c) {
        return c.modCount;
    }

    public static int reportedModCount(ModCountCollection c) {
        return c.modCount;
    }

    @Override
    public final Iterator<Object> iterator() {
        return size == 0 ? Collections.emptyIterator() : new CheckedIterator(this);
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final void clear() {
        element = null;
        size = 0;
        modCount++;
    }
}
