package app.waterfall;

import android.app.Activity;

public interface AdSource {
    void load(ResultCallback cb);
    void show(Activity activity, boolean fullscreen, ShowCallback cb);
    double getPrice2();
    boolean isReady();
    void destroy();
}
