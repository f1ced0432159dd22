// Stand-in for protobuf's ByteString: bytes run of bytes.
package protobuf;

public class ByteString {

    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    // Is balanced: bytes flat run of bytes always is.
    public boolean isBalanced() {
        return true;
    }
}
