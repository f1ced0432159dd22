package app.misc;

import android.content.Context;
import android.os.Handler;

import app.analytics.Event;
import app.core2.NativeBridge;
import app.waterfall.AdSource;
import app.waterfall.AdWaterfallFactory;
import app.waterfall.ResultCallback;

// Work a push message asks for (MessagingService): on the main thread, loads the app's interstitial waterfall
// (AdWaterfallFactory.primarySource, built at start) and logs the result under the given name
public final class InterstitialManager implements ResultCallback {
    public final String name;

    public InterstitialManager(String name) {
        this.name = name;
    }

    public static void runOnMain(Context context, String name) {
        new Handler(context.getMainLooper()).post(() -> {
            AdSource source = AdWaterfallFactory.primarySource;
            if (source != null) source.load(new InterstitialManager(name));
        });
    }

    @Override
    public void onResult(boolean success) {
        Event event = new Event(name);
        event.put(success, NativeBridge.decode(new byte[]{}));
        event.send();
    }
}
