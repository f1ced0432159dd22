package app.ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/**
 * Carries one native-ad event so it can be posted and run later. The ad, info and kind are fixed
 * when the runnable is built.
 */
public final class NativeAdEventRunnable implements Runnable {
    public final int eventKind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public NativeAdEventRunnable(LevelPlayNativeAd ad, AdInfo info, int eventKind) {
        this.eventKind = eventKind;
        this.ad = ad;
        this.info = info;
    }

    // Kind 0 reports an impression, any other kind reports a click.
    @Override
    public final void run() {
        switch (eventKind) {
            case 0: {
                // The listener is read when the runnable runs, not when it is queued. If none is
                // set, the event is dropped.
                LevelPlayNativeAdListener listener = this.ad.c;
                if (listener != null) {
                    listener.onAdImpression(this.ad, this.info);
                }
                return;
            }
            default: {
                LevelPlayNativeAdListener listener = this.ad.c;
                if (listener != null) {
                    listener.onAdClicked(this.ad, this.info);
                }
                return;
            }
        }
    }
}
