// Stand-in for protobuf's ByteString (obfuscated r5.g_2): a run of bytes.
package r5;

public class g_2 {

    public final byte[] a;

    public g_2(byte[] a) {
        this.a = a;
    }

    public int size() {
        return a.length;
    }

    // Is balanced: a flat run of bytes always is.
    public boolean h() {
        return true;
    }
}
