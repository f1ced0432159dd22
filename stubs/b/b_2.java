// Stand-in for the Play Store install referrer client (obfuscated b.b_2): a state, the context, the service and its connection.
package b;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class b_2 {
    /** The referrer the store hands back (tests set it). */
    public static String referrer;
    /** A test sets this to make a() fail. */
    public static boolean fail;

    public int a;
    public Context b;
    public Object c;
    public ServiceConnection d;

    public b_2(Context context) {
        b = context;
    }

    /** Starts the connection to the store: it is taken as bound, and the listener hears setup OK (0). */
    public void startConnection(c listener) {
        a = 2;
        d = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        listener.B(0);
    }

    /** The referrer details: Bundle a holds "install_referrer". */
    public Details a() throws RemoteException {
        if (fail) throw new RemoteException("referrer service failed");
        Details details = new Details();
        details.a.putString("install_referrer", referrer);
        return details;
    }

    public static final class Details {
        public final Bundle a = new Bundle();
    }
}
