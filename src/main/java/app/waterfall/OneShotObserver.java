/*
 * Kind 0 watches RemoteConfig.readyData and runs the stored Runnable. Kind 1 treats the Runnable
 * as an IronSourceInterstitialAd, detaches from its view model's initialized data, loads an
 * IronSource interstitial and reschedules the ad. Any other kind treats it as a
 * MaxInterstitialController, detaches from its entry's loadCondition and loads its new ad. False
 * values leave the observer attached and do nothing.
 */
package app.waterfall;

import androidx.lifecycle.Observer;

import com.ironsource.mediationsdk.IronSource;

import app.ads.interstitial.MaxInterstitialController;

import app.ads2.IronSourceInterstitialAd;

import app.device.RemoteConfig;

import app.poll.Scheduler;

// Ждёт значения true, отписывается и выполняет действие, заданное видом
public final class OneShotObserver implements Observer {
    /**
     * Decides which data the observer detaches from and how action is read; for kinds other than
     * 0, action must be of the matching class or the cast throws.
     */
    public final int kind;
    public final Runnable action;

    public OneShotObserver(Runnable action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final void handleResult(Boolean value) {
        int kind = this.kind;
        Runnable action = this.action;
        switch (kind) {
            case 0:
                // Unboxing means a null value throws here; only true triggers any work.
                if (value) {
                    // Detaching before running means this observer runs its action at most once,
                    // even if the value turns true again.
                    RemoteConfig.readyData.removeObserver(this);
                    if (action != null) {
                        action.run();
                    }
                }
                return;
            case 1:
                if (value) {
                    IronSourceInterstitialAd ad = (IronSourceInterstitialAd) action;
                    ad.viewModel.initialized.removeObserver(this);
                    IronSource.loadInterstitial();
                    // The ad object itself is the Runnable, rerun after 90000 ms, that is 90
                    // seconds.
                    Scheduler.schedule(90000L, ad);
                }
                return;
            default:
                if (value) {
                    MaxInterstitialController controller = (MaxInterstitialController) action;
                    controller.entry.loadCondition.removeObserver(this);
                    controller.newAd.loadAd();
                    Scheduler.schedule(90000L, controller);
                }
                return;
        }
    }

    /**
     * Each kind casts the value to Boolean and delegates to handleResult, which does the
     * branching.
     */
    @Override public void onChanged(Object arg) {
        switch (kind) {
            case 0:
                handleResult((Boolean) arg);
                break;
            case 1:
                handleResult((Boolean) arg);
                break;
            default:
                handleResult((Boolean) arg);
                break;
        }
    }
}
