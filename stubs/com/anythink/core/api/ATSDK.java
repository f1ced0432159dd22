// Stand-in for AnyThink/TopOn's com.anythink.core.api.ATSDK: init marks the SDK started.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public static boolean initialized;
    public static int gdprLevel;

    public static void setGDPRUploadDataLevel(Context context, int level) {
        gdprLevel = level;
    }

    public static void init(Context context, String appId, String appKey) {
        // Ignores the context and keys; only sets the flag that ATInterstitial.load checks.
        initialized = true;
    }
}
