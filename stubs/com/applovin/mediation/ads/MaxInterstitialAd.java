// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd: a load fills, a show opens and closes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    /** Test switches: fail 1 = loads and shows fail, 2 = the SDK never answers; revenue of the next fill. */
    public static int fail;
    public static double revenue = 0.01;
    public final String adUnitId;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    MaxAd ad;
    boolean destroyed;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        if (fail == 2) return;
        AppLovinSdk.main.post(() -> {
            if (destroyed) return;
            if (fail != 0) {
                listener.onAdLoadFailed(adUnitId, new MaxError(204, "no fill"));
                return;
            }
            ad = new MaxAd(revenue);
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd(Activity activity) {
        if (fail == 2) return;
        MaxAd shown = ad != null ? ad : new MaxAd(0);
        boolean ok = ad != null && fail == 0;
        ad = null;
        AppLovinSdk.main.post(() -> {
            if (destroyed) return;
            if (!ok) {
                listener.onAdDisplayFailed(shown, new MaxError(-23, "show failed"));
                return;
            }
            // Displayed, revenue paid and hidden fire in one posted task, whereas MAX hides the ad
            // only when the user dismisses it.
            listener.onAdDisplayed(shown);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
            listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}
