// Stand-in for Bigo's sg.bigo.ads.api.InterstitialAd: a show opens and closes (or fails, see BigoAdSdk.fail).
package sg.bigo.ads.api;

import sg.bigo.ads.BigoAdSdk;

public class InterstitialAd {
    public boolean expired, destroyed;
    public Bid bid;
    AdInteractionListener listener;

    public boolean isExpired() {
        return expired;
    }

    public Bid getBid() {
        return bid;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (BigoAdSdk.fail == 2) return;
        BigoAdSdk.main.post(() -> {
            if (destroyed) return;
            if (BigoAdSdk.fail != 0) {
                listener.onAdError(new AdError(2, "show failed"));
                return;
            }
            // Opens, records an impression and closes at once with nothing shown, unlike Bigo's
            // on-screen ad.
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
