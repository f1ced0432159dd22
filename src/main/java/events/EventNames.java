/*
 * Event name constants, each produced by NativeBridge.decode when the class is first initialized,
 * so every later read returns the same String objects.
 */
package events;

import app.core2.NativeBridge;

public abstract class EventNames {
    public static final String LOADED = NativeBridge.decode(new byte[]{});
    public static final String LOAD_FAILED = NativeBridge.decode(new byte[]{});
    public static final String SHOWN = NativeBridge.decode(new byte[]{});
    public static final String SHOW_FAILED = NativeBridge.decode(new byte[]{});
    public static final String CLICKED = NativeBridge.decode(new byte[]{});
    public static final String REVENUE = NativeBridge.decode(new byte[]{});
}
