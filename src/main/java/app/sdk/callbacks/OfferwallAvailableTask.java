/*
 * A Runnable that stores an availability flag at construction and, when run, reports it through
 * onOfferwallAvailable on the listener's c field.
 */
package app.sdk.callbacks;

import com.ironsource.mediationsdk.sdk.e_2;

public final class OfferwallAvailableTask implements Runnable {

    public final e_2 listener;

    public final boolean available;

    public OfferwallAvailableTask(e_2 listener, boolean available) {
        this.listener = listener;
        this.available = available;
    }

    @Override
    public final void run() {
        this.listener.c.onOfferwallAvailable(available);
    }
}
