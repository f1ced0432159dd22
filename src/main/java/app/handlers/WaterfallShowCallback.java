package app.handlers;

import android.app.Activity;

import java.util.ArrayList;

import app.waterfall.AdSource;
import app.waterfall.ShowCallback;

// Shows the next ready source (price order) when a show fails; mode 2 (bidding) reloads the waterfall when none is left
public final class WaterfallShowCallback implements ShowCallback {
    public final AdSource waterfall;
    public final ShowCallback callback;
    public final ArrayList<AdSource> rest;
    public final Activity activity;
    public final boolean fullscreen;
    public final int mode;

    public WaterfallShowCallback(AdSource waterfall, ShowCallback callback, ArrayList<AdSource> rest, Activity activity, boolean fullscreen, int mode) {
        this.waterfall = waterfall;
        this.callback = callback;
        this.rest = rest;
        this.activity = activity;
        this.fullscreen = fullscreen;
        this.mode = mode;
    }

    @Override
    public void onShown(boolean success) {
        if (success) {
            callback.onShown(true);
        } else if (!rest.isEmpty()) {
            rest.remove(0).show(activity, fullscreen, this);
        } else {
            callback.onShown(false);
            if (mode == 2) waterfall.load(null);
        }
    }
}
