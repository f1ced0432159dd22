// Stand-in for the Bigo Ads SDK entry point sg.bigo.ads.BigoAdSdk.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sg.bigo.ads.api.AdConfig;

public final class BigoAdSdk {
    /** Test switch: 1 = loads and shows fail, 2 = the SDK never answers. */
    public static int fail;
    public static final Handler main = new Handler(Looper.getMainLooper());

    public interface InitListener {
        void onInitialized();
    }

    /**
     * Always reports initialized, ignoring context and config.
     */
    public static void initialize(Context context, AdConfig config, InitListener listener) {
        main.post(listener::onInitialized);
    }
}
