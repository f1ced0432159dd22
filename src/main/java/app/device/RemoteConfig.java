package app.device;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

import app.apps.PrefsConfig;

// The app's remote settings: the config stored in prefs "_s" (PrefsConfig); readyData turns true once it is loaded
public abstract class RemoteConfig {
    public static JSONObject config;
    public static final MutableLiveData<Boolean> readyData = new MutableLiveData<>(Boolean.FALSE);

    public static JSONObject getConfig() {
        if (config == null) {
            config = (JSONObject) PrefsConfig.getConfig().value;
            readyData.postValue(Boolean.TRUE);
        }
        return config;
    }

    public static String getString(String key, String def) {
        return getConfig().optString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getConfig().optBoolean(key, def);
    }

    public static int getInt(int def, String key) {
        return getConfig().optInt(key, def);
    }
}
