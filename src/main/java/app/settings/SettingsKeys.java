package app.settings;

// Keys of a waterfall entry in the config
public abstract class SettingsKeys {
    public static final String TYPE = "type";
    public static final String SOURCES = "sources";
    public static final String NETWORK = "network";
    public static final String UNIT_ID = "unit_id";
}
