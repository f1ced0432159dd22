package app.callbacks;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core2.NativeBridge;
import app.device.RemoteConfig;
import app.settings.SettingsKeys;
import app.waterfall.AdWaterfallFactory;

// Mode 14 (AdWaterfallFactory.initSdk): builds the waterfall from the stored config, then runs the runnable
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final Runnable runnable;
    public final int mode;

    public ContextRunnable(Context context, Runnable runnable, int mode) {
        this.context = context;
        this.runnable = runnable;
        this.mode = mode;
    }

    @Override
    public void run() {
        JSONObject json = RemoteConfig.getConfig().optJSONObject(NativeBridge.decode(new byte[]{}));
        if (json == null) json = new JSONObject();
        JSONArray sources = json.optJSONArray(SettingsKeys.SOURCES);
        AdWaterfallFactory.primarySource = AdWaterfallFactory.parseWaterfall(json.optString(SettingsKeys.TYPE),
                sources == null ? new JSONArray() : sources);
        if (runnable != null) runnable.run();
    }
}
