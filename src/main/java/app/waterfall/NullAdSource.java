/*
 * Placeholder AdSource with no ad: load and show report failure at once, the price is zero and
 * isReady is false.
 */
package app.waterfall;

import android.app.Activity;

public final class NullAdSource implements AdSource {
    @Override
    public void load(ResultCallback cb) {
        if (cb != null) cb.onResult(false);
    }

    @Override
    public void show(Activity activity, boolean fullscreen, ShowCallback cb) {
        // Unlike load, this calls cb without a null check, so callers must pass one.
        cb.onShown(false);
    }

    @Override
    public double getPrice() {
        return 0.0;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void destroy() {}
}
