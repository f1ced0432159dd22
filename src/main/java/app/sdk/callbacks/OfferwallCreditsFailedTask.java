/*
 * A Runnable that keeps the listener and an IronSourceError given at construction, and on run
 * passes that error to onGetOfferwallCreditsFailed on the listener's c field.
 */
package app.sdk.callbacks;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallCreditsFailedTask implements Runnable {

    public final e_2 listener;

    public final IronSourceError error;

    public OfferwallCreditsFailedTask(e_2 listener, IronSourceError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        this.listener.c.onGetOfferwallCreditsFailed(error);
    }
}
