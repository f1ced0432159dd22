/*
 * lastIndex is read from PrefsHelper.prefs under INDEX_KEY when the object is built.
 * WaterfallLoadCallback and RotatingShowCallback receive this object to carry the walk on. load
 * starts one child at a time, while show collects every ready child in rotation order and tries
 * them in turn.
 */
package app.waterfall;

import android.app.Activity;

import java.util.ArrayList;

import app.handlers.RotatingShowCallback;

import app.listeners.WaterfallLoadCallback;

import app.core2.NativeBridge;

import app.device.PrefsHelper;

// Начинает с источника, следующего за последним сохранённым индексом, и идёт по кругу
public final class RotatingWaterfall implements AdSource, NestedAdSources {
    public static final String INDEX_KEY = NativeBridge.decode(new byte[]{});
    public final AdSource[] sources;
    public int lastIndex;

    public RotatingWaterfall(AdSource[] sources) {
        this.sources = sources;
        // A missing key yields -1, so the first load starts at index 0; the stored long is
        // narrowed to int.
        lastIndex = (int) PrefsHelper.prefs.getLong(INDEX_KEY, -1L);
    }

    @Override
    public final void load(final ResultCallback cb) {
        if (sources.length == 0) {
            if (cb != null) cb.onResult(false);
            return;
        }
        // Example: with 3 sources and lastIndex 2, i becomes 3 and wraps to 0; with lastIndex 5, i
        // becomes 6 and also wraps to 0.
        int i = lastIndex + 1;
        if (i >= sources.length) i = 0;
        loadFrom(i, i, cb);
    }

    @Override
    public final void show(Activity activity, boolean fullscreen, final ShowCallback cb) {
        if (sources.length == 0) {
            cb.onShown(false);
            return;
        }
        ArrayList<AdSource> readySources = new ArrayList<>();
        int i = lastIndex + 1;
        if (i >= sources.length) i = 0;

        // Example: with 4 sources and a start of 2, children are checked in order 2, 3, 0, 1, and
        // only ready ones are kept.
        for (int j = i; j < sources.length; j++) {
            if (sources[j].isReady()) readySources.add(sources[j]);
        }
        for (int j = 0; j < i; j++) {
            if (sources[j].isReady()) readySources.add(sources[j]);
        }

        if (readySources.size() == 0) {
            cb.onShown(false);
        } else {
            showFrom(readySources, activity, fullscreen, cb);
        }
    }

    @Override
    public final double getPrice() {
        // Rotation reports no price, so this is 0.0 whatever the children hold.
        return 0.0;
    }

    @Override
    public final boolean isReady() {
        for (AdSource source : sources) {
            if (source.isReady()) return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        for (AdSource source : sources) {
            source.destroy();
        }
    }

    @Override
    public final AdSource[] getSources() {
        return sources;
    }

    /**
     * A child that is already ready ends the load with success without loading; otherwise it
     * loads, and WaterfallLoadCallback gets the current and start indexes with the fixed argument
     * 1.
     */
    public final void loadFrom(final int i, final int start, final ResultCallback cb) {
        if (sources[i].isReady()) {
            if (cb != null) cb.onResult(true);
            return;
        }
        sources[i].load(new WaterfallLoadCallback(this, i, start, cb, 1));
    }

    public final void showFrom(final ArrayList<AdSource> readySources, final Activity activity, final boolean fullscreen, final ShowCallback cb) {
        // Taking the head leaves only untried fallbacks for RotatingShowCallback; the list must
        // not be empty, which show ensures.
        final AdSource source = readySources.remove(0);
        source.show(activity, fullscreen, new RotatingShowCallback(this, cb, source, readySources, activity, fullscreen));
    }
}
