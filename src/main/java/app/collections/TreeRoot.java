/*
 * Wraps the top TreeNode of a PersistentMap. EMPTY wraps the shared empty node.
 */
package app.collections;

public final class TreeRoot {

    public final static TreeRoot EMPTY = new TreeRoot(TreeNode.EMPTY);

    public final TreeNode root;

    public TreeRoot(TreeNode root) {
        this.root = root;
    }
}
