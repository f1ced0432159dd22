package app.listeners;

import app.waterfall.ResultCallback;
import app.waterfall.RotatingWaterfall;
import app.waterfall.SequentialWaterfall;

// Loads the next source when one fails: mode 1 (rotating) goes round to the start, mode 2 (sequential) to the end
public final class WaterfallLoadCallback implements ResultCallback {
    public final Object waterfall;
    public final int index;
    public final int start;
    public final ResultCallback callback;
    public final int mode;

    public WaterfallLoadCallback(Object waterfall, int index, int start, ResultCallback callback, int mode) {
        this.waterfall = waterfall;
        this.index = index;
        this.start = start;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            if (callback != null) callback.onResult(true);
            return;
        }
        int next = index + 1;
        if (mode == 1) {
            RotatingWaterfall rotating = (RotatingWaterfall) waterfall;
            if (next >= rotating.sources.length) next = 0;
            if (next != start) {
                rotating.loadFrom(next, start, callback);
                return;
            }
        } else {
            SequentialWaterfall sequential = (SequentialWaterfall) waterfall;
            if (next < sequential.sources.length) {
                sequential.loadFrom(next, start, callback);
                return;
            }
        }
        if (callback != null) callback.onResult(false);
    }
}
