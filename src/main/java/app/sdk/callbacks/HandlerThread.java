/*
 * A thread that runs its own message loop. handler stays null until run has prepared the Looper.
 */
package app.sdk.callbacks;

import android.os.Handler;
import android.os.Looper;

public final class HandlerThread extends Thread {

    public Handler handler;

    @Override
    public final void run() {
        Looper.prepare();
        this.handler = new Handler();
        Looper.loop();
    }
}
