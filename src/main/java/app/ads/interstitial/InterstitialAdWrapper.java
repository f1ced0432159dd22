package app.ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.ref.WeakReference;

// A MAX interstitial of one ad unit, shown on the activity it was last handed
public final class InterstitialAdWrapper {
    public final AdConfig2 activityTracker;
    public final MaxInterstitialAd ad;
    public WeakReference<Activity> activityRef;

    public InterstitialAdWrapper(AdConfig2 activityTracker, String unitId) {
        this.activityTracker = activityTracker;
        ad = new MaxInterstitialAd(unitId);
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.setRevenueListener(listener);
    }

    public void loadAd() {
        ad.loadAd();
    }

    public void showAd() {
        ad.showAd(activityRef.get());
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void destroy() {
        ad.destroy();
    }
}
