// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdk: initializing answers on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public static final Handler main = new Handler(Looper.getMainLooper());

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Ignores the context and answers on the next main-looper turn without fetching any
        // configuration.
        main.post(listener::onSdkInitialized);
    }
}
