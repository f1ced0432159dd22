/*
 * An immutable map with String keys, built on TreeNode. Each key's hashCode selects a tree slot
 * that holds an ImmutableList bucket of Entry objects, so keys with the same hash share one
 * bucket. put returns a new map and leaves this one unchanged, reusing untouched subtrees and
 * bucket nodes. size counts the entries across all buckets.
 */
package app.collections;

import java.util.NoSuchElementException;

import text.StringHelper;

public final class PersistentMap {

    public final static PersistentMap EMPTY = new PersistentMap(TreeRoot.EMPTY, 0);

    public final TreeRoot root;

    public final int size;

    public PersistentMap(TreeRoot root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * A null key throws NullPointerException at hashCode. Any entry with an equal key is dropped
     * and the new entry is placed at the front of the bucket. Size example: a 2-entry bucket that
     * already holds the key stays at 2, so size is unchanged; a 2-entry bucket without it grows to
     * 3, so size rises by one.
     */
    public final PersistentMap put(String key, Object value) {

        int keyHash = key.hashCode();

        TreeRoot rootBeforePut = root;

        ImmutableList listAtHash = (ImmutableList) rootBeforePut.root.get(keyHash);

        if (listAtHash == null) listAtHash = ImmutableList.EMPTY;

        int indexOfKeyInList = indexOf(key, listAtHash);

        ImmutableList newValuesBucketList = removeAt(indexOfKeyInList, listAtHash);

        // insert new value
        ImmutableList newListAtHash = new ImmutableList(new Entry(key, value), newValuesBucketList);

        // insert new values list in the tree
        TreeRoot newRoot;

        TreeNode oldTree = rootBeforePut.root;

        TreeNode newTree = oldTree.insert(key.hashCode(), newListAtHash);

        if (newTree != rootBeforePut.root) {
            newRoot = new TreeRoot(newTree);
        } else {
            newRoot = rootBeforePut;
        }

        return new PersistentMap(newRoot, size - listAtHash.size + newListAtHash.size);
    }

    /**
     * Walks the bucket to its empty end node and returns the position of the first entry whose key
     * equals key, or -1 if there is none.
     */
    private static int indexOf(String key, ImmutableList immutableList) {
        int atIndex = 0;
        ImmutableList remainingNodes = immutableList;

        while (true) {
            if (remainingNodes != null && remainingNodes.size > 0) {
                Entry entry = (Entry) remainingNodes.value;
                if (entry.key.equals(key)) {
                    return atIndex;
                }

                atIndex++;
                remainingNodes = remainingNodes.tail;
            } else {
                return -1;
            }
        }
    }

    /**
     * indexOf returns the first entry with an equal key, so no earlier entry can equal the one at
     * atIndex. remove(value) therefore drops exactly that entry.
     */
    private static ImmutableList removeAt(int atIndex, ImmutableList immutableList) {
        if (atIndex == -1) return immutableList;

        if (atIndex < 0 || atIndex > immutableList.size) throw new IndexOutOfBoundsException();

        Object valueAtIndex;
        try {
            valueAtIndex = immutableList.nodeAt(atIndex).value;
        } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException(StringHelper.concat("Index: ", atIndex));
        }

        return immutableList.remove(valueAtIndex);
    }
}
