// Stand-in for the install referrer library's logger.
package installreferrer;

import android.util.Log;

public final class InstallReferrerCommons {
    public static void logVerbose(String msg) {
        Log.v("InstallReferrerClient", msg);
    }
}
