// Stand-in for protobuf's RopeByteString: the concatenation of two ByteStrings.
package protobuf;

import java.util.Arrays;

public final class RopeByteString extends ByteString {

    // Least size of a balanced rope of each depth (Fibonacci numbers), ending with Integer.MAX_VALUE.
    public static final int[] minLengthByDepth;

    static {
        int[] bins = new int[50];
        int n = 0, f1 = 1, f2 = 1;
        while (f2 > 0) {
            bins[n++] = f2;
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        bins[n++] = Integer.MAX_VALUE;
        minLengthByDepth = Arrays.copyOf(bins, n);
    }

    public final int totalLength;

    public final ByteString left;

    public final ByteString right;

    public final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        super(null);
        this.left = left;
        this.right = right;
        totalLength = left.size() + right.size();
        treeDepth = 1 + Math.max(left instanceof RopeByteString ? ((RopeByteString) left).treeDepth : 0, right instanceof RopeByteString ? ((RopeByteString) right).treeDepth : 0);
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return treeDepth < minLengthByDepth.length && totalLength >= minLengthByDepth[treeDepth];
    }
}
