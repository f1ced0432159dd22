// Stand-in for TopOn's com.anythink.interstitial.api.ATInterstitial: a load fills once ATSDK.init ran, a show opens and closes.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    /** Test switches: fail 1 = loads and shows fail, 2 = the SDK never answers; revenue of the next fill. */
    public static int fail;
    public static double revenue = 0.01;
    static final Handler main = new Handler(Looper.getMainLooper());
    public final String placementId;
    ATInterstitialListener listener;
    ATAdSourceStatusListener statusListener;
    ATAdInfo ad;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        statusListener = listener;
    }

    public void load() {
        if (fail == 2) return;
        main.post(() -> {
            if (fail != 0 || !ATSDK.initialized) {
                listener.onInterstitialAdLoadFail(new AdError(4001, "no fill"));
                return;
            }
            ad = new ATAdInfo(revenue);
            statusListener.onAdSourceLoadFilled(ad);
            listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ad != null;
    }

    public void show(Activity activity) {
        if (fail == 2) return;
        ATAdInfo shown = ad;
        ad = null;
        main.post(() -> {
            if (shown == null || fail != 0) {
                listener.onInterstitialAdVideoError(new AdError(4002, "show failed"));
                return;
            }
            // Show and close fire together in one posted task, whereas TopOn closes the ad only
            // when the user dismisses it.
            listener.onInterstitialAdShow(shown);
            listener.onInterstitialAdClose(shown);
        });
    }
}
