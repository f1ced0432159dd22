package app.config;

import app.core2.NativeBridge;

public abstract class PrefKeys {
    public static final String lastShownTime = NativeBridge.decode(new byte[]{});
}
