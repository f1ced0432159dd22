/*
 * Holds four string constants, each produced by NativeBridge.decode when the class loads; the
 * static block makes four more decode calls and discards their results.
 */
package app.waterfall;

import app.core2.NativeBridge;

public abstract class AdKeys {
    public static final String VALUE = NativeBridge.decode(new byte[]{});
    public static final String SDK = NativeBridge.decode(new byte[]{});
    public static final String SDK_KEY = NativeBridge.decode(new byte[]{});
    public static final String BIGO = NativeBridge.decode(new byte[]{});

    static {
        // These calls run once, at class initialization, after the constant fields above are
        // assigned.
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
    }
}
