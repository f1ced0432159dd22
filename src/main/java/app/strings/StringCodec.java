package app.strings;

/**
 * The app's hidden strings come through here. No decoder ships with this tree: the text is
 * handed back still encoded.
 */
public abstract class StringCodec {
    public static String decode(String encoded) {
        return encoded;
    }
}
