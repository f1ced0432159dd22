package app.config;

public abstract class PrefKeys {
    public static final String lastShownTime = "last_shown_time";
}
