// Stand-in for the IronSource (LevelPlay) SDK entry point com.ironsource.mediationsdk.IronSource.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;

public final class IronSource {
    /** Test switches: fail 1 = loads and shows fail, 2 = the SDK never answers; revenue of the next fill. */
    public static int fail;
    public static double revenue = 0.01;
    static final Handler main = new Handler(Looper.getMainLooper());
    static LevelPlayInterstitialListener listener;
    public static final ArrayList<ImpressionDataListener> impressionListeners = new ArrayList<>();
    static AdInfo ad;

    /**
     * Always posts initialization complete on the main looper and ignores the context and app key,
     * whereas the real SDK initializes over the network.
     */
    public static void init(Context context, String appKey, InitializationListener initListener) {
        main.post(initListener::onInitializationComplete);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener l) {
        listener = l;
    }

    public static void addImpressionDataListener(ImpressionDataListener l) {
        impressionListeners.add(l);
    }

    public static void loadInterstitial() {
        if (fail == 2) return;
        main.post(() -> {
            ad = fail == 0 ? new AdInfo(revenue) : null;
            if (ad != null) listener.onAdReady(ad);
            else listener.onAdLoadFailed(new IronSourceError(1, "no fill"));
        });
    }

    public static boolean isInterstitialReady() {
        return ad != null;
    }

    public static void showInterstitial(Activity activity) {
        if (fail == 2) return;
        AdInfo info = ad != null ? ad : new AdInfo(0);
        boolean shown = ad != null && fail == 0;
        ad = null;
        main.post(() -> {
            if (!shown) {
                listener.onAdShowFailed(new IronSourceError(2, "show failed"), info);
                return;
            }
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            for (ImpressionDataListener l : impressionListeners) l.onImpressionSuccess(new ImpressionData(info.getRevenue()));
            listener.onAdClosed(info);
        });
    }
}
