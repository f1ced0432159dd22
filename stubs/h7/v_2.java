// Stand-in for the install referrer library's logger (obfuscated h7.v_2).
package h7;

import android.util.Log;

public final class v_2 {
    public static void W(String msg) {
        Log.v("InstallReferrerClient", msg);
    }
}
