/*
 * Common contract for single ads and composite waterfalls: asynchronous load and show reporting
 * through callbacks, plus price and readiness queries.
 */
package app.waterfall;

import android.app.Activity;

public interface AdSource {
    void load(ResultCallback cb);
    void show(Activity activity, boolean fullscreen, ShowCallback cb);
    double getPrice();
    boolean isReady();
    void destroy();
}
