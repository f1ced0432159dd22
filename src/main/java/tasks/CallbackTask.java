/*
 * Runnable that passes result to callback, cast as ResultCallback for modes 1 and 3 and as
 * ShowCallback for every other mode; a callback of the wrong type for its mode throws
 * ClassCastException when run.
 */
package tasks;

import app.waterfall.AdSource;
import app.waterfall.ResultCallback;
import app.waterfall.ShowCallback;

// Hands an ad's result to its callback: modes 1, 3 a load result, 2, 4 a show result
public final class CallbackTask implements Runnable {
    public final AdSource source;
    public final Object callback;
    public final boolean result;
    public final int mode;

    public CallbackTask(AdSource source, Object callback, boolean result, int mode) {
        this.source = source;
        this.callback = callback;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
            case 3:
                ((ResultCallback) callback).onResult(result);
                return;
            default:
                ((ShowCallback) callback).onShown(result);
        }
    }
}
