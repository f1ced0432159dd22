/*
 * Runnable that InterstitialAd2 schedules for its timeouts. Mode 0 ends a show through destroy,
 * and any other mode fails a load still in flight by working directly on the owner's loading and
 * loadCallback fields.
 */
package app.ads3;

import app.core2.NativeBridge;

import logging.AdLogger;

import app.waterfall.ResultCallback;

public final class TimeoutTask implements Runnable {
    public final int mode;
    public final InterstitialAd2 owner;

    public TimeoutTask(InterstitialAd2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // show timed out
                owner.destroy();
                return;
            default:
                // load timed out
                if (owner.loading) {
                    String tag = NativeBridge.decode(new byte[]{});
                    AdLogger logger = new AdLogger(tag);
                    String key = NativeBridge.decode(new byte[]{});
                    logger.put(NativeBridge.decode(new byte[]{}), key);
                    logger.send();
                    owner.loading = false;
                    ResultCallback cb = owner.loadCallback;
                    if (cb != null) {
                        cb.onResult(false);
                        owner.loadCallback = null;
                    }
                }
                return;
        }
    }
}
