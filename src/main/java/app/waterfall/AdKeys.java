package app.waterfall;

import app.core2.NativeBridge;

public abstract class AdKeys {
    public static final String VALUE = NativeBridge.decode(new byte[]{});

    static {
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
        NativeBridge.decode(new byte[]{});
    }
}
