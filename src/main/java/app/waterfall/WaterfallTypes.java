/*
 * Holds the two type strings parseWaterfall compares against, both from NativeBridge.decode at
 * class load; any other type becomes a rotating waterfall.
 */
package app.waterfall;

import app.core2.NativeBridge;

public abstract class WaterfallTypes {
    public static final String BIDDING_TYPE = NativeBridge.decode(new byte[]{});
    public static final String SEQUENTIAL_TYPE = NativeBridge.decode(new byte[]{});

    static {
        NativeBridge.decode(new byte[]{});
    }
}
