// Stand-in for Bigo's sg.bigo.ads.api.InterstitialAdLoader: a load fills with a Bid (or fails, see BigoAdSdk.fail) on the main looper.
package sg.bigo.ads.api;

import sg.bigo.ads.BigoAdSdk;

public class InterstitialAdLoader {
    /** Test switch: the bid price (per thousand) of the next fill. */
    public static double price = 10;
    AdLoadListener<InterstitialAd> listener;

    /**
     * The request and its slot id are ignored here, while Bigo loads for that slot.
     */
    public void loadAd(InterstitialAdRequest request) {
        if (BigoAdSdk.fail == 2) return;
        BigoAdSdk.main.post(() -> {
            InterstitialAd ad = new InterstitialAd();
            ad.bid = new Bid(price);
            if (BigoAdSdk.fail == 0) listener.onAdLoaded(ad);
            else listener.onError(new AdError(1, "no fill"));
        });
    }

    public static class Builder {
        final InterstitialAdLoader loader = new InterstitialAdLoader();

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            loader.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return loader;
        }
    }
}
