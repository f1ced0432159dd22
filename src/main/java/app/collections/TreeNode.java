/*
 * An immutable, weight-balanced binary search tree that maps long keys to values. insert returns a
 * new tree and reuses every subtree it does not touch. Lookups and inserts subtract each node's
 * key before descending, and rotations must rewrite the stored keys of any node that moves.
 * balance rotates whenever one side of a node is five or more times the size of the other.
 */
package app.collections;

// Keys of child nodes are stored as offsets from their parent's key.
public final class TreeNode {

    /**
     * The shared empty leaf, with size 0 and null children. Every new leaf points to it on both
     * sides.
     */
    public final static TreeNode EMPTY = new TreeNode();

    public final int size;

    public final long key;

    public final Object value;

    public final TreeNode left;

    public final TreeNode right;

    /**
     * left and right must not be null, and are usually EMPTY, because their sizes are added up
     * here.
     */
    public TreeNode(long key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;

        this.size = 1 + left.size + right.size;
    }

    public TreeNode() { // empty node
        this.size = 0;
        this.key = 0L;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    /**
     * Returns a copy with a different relative key. An empty node is returned unchanged, so EMPTY
     * is never copied.
     */
    public final TreeNode withKey(long k) {
        if (size == 0 || k == key)
            return this;

        return new TreeNode(k, value, left, right);
    }

    // Rebuilds this node with new children, rotating when one side is at least five times bigger.
    public final TreeNode balance(TreeNode l, TreeNode r) {
        // Returning this when both children are unchanged lets an unchanged insert keep the same
        // tree identity all the way up to the root.
        if (l == left && r == right)
            return this;

        long k = key;
        Object v = value;

        int l_size = l.size;
        int r_size = r.size;

        // With only one node below, for example sizes 1 and 0, no rotation is possible and the
        // node is simply rebuilt.
        if (l_size + r_size > 1) {
            // Example: a left size of 2 against a right size of 0 rotates. If the extra node is
            // left's left child, 0 < 2 and a single rotation is done. If it is left's right child,
            // 1 < 0 fails and a double rotation lifts that grandchild to the top.
            if (l_size >= 5 * r_size) {
                TreeNode l_right = l.right;
                TreeNode l_left = l.left;
                long l_key = l.key;
                long l_right_key = l_right.key;

                if (l_right.size < l_left.size * 2) {
                    // l becomes the top node at l_key + k in the parent's frame, and the old node
                    // becomes its right child at -l_key. Example: k=10, l_key=-4, l_right_key=1
                    // gives a top key of 6, the old node at 4 (absolute 10), and l_right rebased
                    // to -3 (absolute 7).
                    return new TreeNode(l_key + k, l.value, l_left,
                            new TreeNode(-l_key, v, l_right.withKey(l_right_key + l_key), r));
                } else {
                    TreeNode lr_left = l_right.left;
                    TreeNode lr_right = l_right.right;
                    // The grandchild l_right becomes the top node. Each of its children moves
                    // under a new parent, so its stored key is shifted by the difference between
                    // the absolute keys of the old and new parents.
                    return new TreeNode(l_right_key + l_key + k, l_right.value,
                            new TreeNode(-l_right_key, l.value, l_left, lr_left.withKey(lr_left.key + l_right_key)),
                            new TreeNode(-l_key - l_right_key, v, lr_right.withKey(lr_right.key + l_right_key + l_key), r));
                }
            } else if (r_size >= l_size * 5) {
                TreeNode r_left = r.left;
                TreeNode r_right = r.right;
                long r_key = r.key;
                long r_left_key = r_left.key;

                // Mirror of the left case: r rises to the top, the old node becomes its left child
                // at -r_key, and r_left is rebased by adding r_key.
                if (r_left.size < r_right.size * 2) {
                    return new TreeNode(r_key + k, r.value,
                            new TreeNode(-r_key, v, l, r_left.withKey(r_left_key + r_key)), r_right);
                } else {
                    TreeNode rl_left = r_left.left;
                    TreeNode rl_right = r_left.right;
                    return new TreeNode(r_left_key + r_key + k, r_left.value,
                            new TreeNode(-r_key - r_left_key, v, l, rl_left.withKey(rl_left.key + r_left_key + r_key)),
                            new TreeNode(-r_left_key, r.value, rl_right.withKey(rl_right.key + r_left_key), r_right));
                }
            }
        }

        // Sizes inside the ratio, or too small to rotate, just rebuild this node with the new
        // children.
        return new TreeNode(k, v, l, r);
    }

    /**
     * k is relative to this node's frame, which is why each step down subtracts rootKey. Inserting
     * the very same value reference at an existing key returns this node unchanged.
     */
    public final TreeNode insert(long k, ImmutableList v) {
        TreeNode root = this;

        if (root.size == 0) {
            return new TreeNode(k, v, root, root);
        }

        long rootKey = root.key;
        TreeNode rootRight = root.right;
        TreeNode rootLeft = root.left;

        if (k < rootKey) {
            return root.balance(rootLeft.insert(k - rootKey, v), rootRight);
        } else if (k > rootKey) {
            return root.balance(rootLeft, rootRight.insert(k - rootKey, v));
        } else {
            if (v == root.value) return root;
            return new TreeNode(k, v, rootLeft, rootRight);
        }
    }

    /**
     * Returns null when the key is absent. Example: for a top key of 10 with a left child stored
     * at -4, get(6) goes left with 6-10=-4 and finds a match.
     */
    public final Object get(long key) {
        if (this.size == 0) return null;

        long nodeKey = this.key;

        if (key < nodeKey) {
            return left.get(key - nodeKey);
        } else if (key > nodeKey) {
            return right.get(key - nodeKey);
        } else {
            return this.value;
        }
    }
}
