// Stand-in for protobuf's RopeByteString (obfuscated r5.f0_2): the concatenation of two ByteStrings.
package r5;

import java.util.Arrays;

public final class f0_2 extends g_2 {

    // Least size of a balanced rope of each depth (Fibonacci numbers), ending with Integer.MAX_VALUE.
    public static final int[] z;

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
        z = Arrays.copyOf(bins, n);
    }

    public final int t; // size

    public final g_2 u; // left part

    public final g_2 v; // right part

    public final int x; // depth

    public f0_2(g_2 u, g_2 v) {
        super(null);
        this.u = u;
        this.v = v;
        t = u.size() + v.size();
        x = 1 + Math.max(u instanceof f0_2 ? ((f0_2) u).x : 0, v instanceof f0_2 ? ((f0_2) v).x : 0);
    }

    @Override
    public int size() {
        return t;
    }

    @Override
    public boolean h() {
        return x < z.length && t >= z[x];
    }
}
