package app.apps;

/**
 * The name, description and icon fields are resource ids. Only selected can change.
 */
public final class AppInfo {
    public final int descriptionRes;
    public final int iconRes;
    public final int nameRes;
    public final String packageName;
    public boolean selected;

    /**
     * Arguments are name, description, icon, package. Selected starts false.
     */
    public AppInfo(int nameRes, int descriptionRes, int iconRes, String packageName) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.packageName = packageName;
        this.descriptionRes = descriptionRes;
    }
}
