package app.apps;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.objectiveapps.communicate.App;

import app.config.ConfigData;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PrefsConfig {
    public static boolean configLoaded;
    public static ConfigData config;
    public static SharedPreferences prefs;

    static {
        new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Built once and cached. Malformed JSON under "_s" falls back to an empty object, so callers
     * never get null.
     */
    public static ConfigData getConfig() {
        try {
            if (config == null) {
                config = new ConfigData(new JSONObject(getPrefs().getString("_s", "{}")), 12);
            }
        } catch (JSONException unused) {
            config = new ConfigData(new JSONObject(), 12);
        }
        return config;
    }

    /**
     * Created lazily, so App.instance must already be set on first call.
     */
    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(App.instance);
        }
        return prefs;
    }
}
