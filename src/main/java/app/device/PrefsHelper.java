/*
 * Static helpers over one SharedPreferences instance, which must be assigned to prefs before any
 * method is called. They lazily create and store a random install id, and combine three stored
 * flags into a tracking permission.
 */
package app.device;

import android.content.SharedPreferences;

import java.util.UUID;

import app.core2.NativeBridge;

public abstract class PrefsHelper {

    public static SharedPreferences prefs;

    public static String cachedId;

    public static final String keyEnabled = NativeBridge.decode(new byte[] {});

    public static final String keyLimited = NativeBridge.decode(new byte[] {});

    public static final String keyOptOut = NativeBridge.decode(new byte[] {});

    public static final String keyUuid = NativeBridge.decode(new byte[] {});

    public static final String keyDisabled = NativeBridge.decode(new byte[] {});

    public static SharedPreferences.Editor editor() {
        return prefs.edit();
    }

    /**
     * Double-checked: the check outside the lock skips locking once the id is cached. Inside the
     * lock the stored id is read again, so two threads cannot save different ids. commit writes
     * synchronously.
     */
    public static String getInstallId() {
        if (cachedId == null) {
            synchronized (PrefsHelper.class) {
                SharedPreferences sPref = prefs;
                String strTmp = keyUuid;

                if ((cachedId = sPref.getString(strTmp, null)) == null) {
                    UUID id = UUID.randomUUID();

                    cachedId = id.toString();

                    editor().putString(strTmp, cachedId).commit();
                }
            }
        }

        return cachedId;
    }

    /**
     * Returns true only when the opt-out flag is stored as false, since it defaults to true, and
     * the other two flags are false or absent.
     */
    public static boolean isTrackingAllowed() {
        return (!prefs.getBoolean(keyOptOut, true))
                &&
                (!prefs.getBoolean(keyDisabled, false))
                &&
                (!prefs.getBoolean(keyLimited, false));
    }
}
