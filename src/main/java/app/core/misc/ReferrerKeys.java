package app.core.misc;

import app.core2.NativeBridge;

public abstract class ReferrerKeys {
    public static final String installReferrer = NativeBridge.decode(new byte[]{});
}
