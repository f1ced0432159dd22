package app.core2;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden strings come through here. No decoder ships with this tree: the bytes are
 * handed back as they are, so the empty arrays the callers pass give the empty string.
 */
public abstract class NativeBridge {
    public static String decode(byte[] data) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
