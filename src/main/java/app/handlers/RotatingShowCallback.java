package app.handlers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;

import app.device.PrefsHelper;
import app.waterfall.AdSource;
import app.waterfall.RotatingWaterfall;
import app.waterfall.ShowCallback;

// Saves the index of the source that showed; on failure shows the next ready one
public final class RotatingShowCallback implements ShowCallback {
    public final RotatingWaterfall waterfall;
    public final ShowCallback callback;
    public final AdSource source;
    public final ArrayList<AdSource> rest;
    public final Activity activity;
    public final boolean fullscreen;

    public RotatingShowCallback(RotatingWaterfall waterfall, ShowCallback callback, AdSource source, ArrayList<AdSource> rest, Activity activity, boolean fullscreen) {
        this.waterfall = waterfall;
        this.callback = callback;
        this.source = source;
        this.rest = rest;
        this.activity = activity;
        this.fullscreen = fullscreen;
    }

    @Override
    public void onShown(boolean success) {
        if (success) {
            waterfall.lastIndex = Arrays.asList(waterfall.sources).indexOf(source);
            PrefsHelper.editor().putLong(RotatingWaterfall.INDEX_KEY, waterfall.lastIndex).apply();
            callback.onShown(true);
        } else if (!rest.isEmpty()) {
            waterfall.showFrom(rest, activity, fullscreen, callback);
        } else {
            callback.onShown(false);
        }
    }
}
