package app.config;

// A loaded setting: value (the config JSONObject for kind 12, PrefsConfig) and its kind
public final class ConfigData {
    public final Object value;
    public final int kind;

    public ConfigData(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
