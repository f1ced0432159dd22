package app.handler;

import android.os.Handler;

// Dispatcher bound to the given handler.
public final class HandlerDispatcher {

    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
