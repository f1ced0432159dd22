package app.core.misc;

public abstract class ReferrerKeys {
    public static final String installReferrer = "install_referrer";
}
