// Stand-in for the Play Store install referrer client: its state, the context, the service and its connection.
package installreferrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class InstallReferrerClient {
    /** The referrer the store hands back (tests set it). */
    public static String referrer;
    /** A test sets this to make getInstallReferrer() fail. */
    public static boolean fail;

    public int clientState;
    public Context context;
    public Object service;
    public ServiceConnection serviceConnection;

    public InstallReferrerClient(Context context) {
        this.context = context;
    }

    /** Starts the connection to the store: it is taken as bound, and the listener hears setup OK (0). */
    public void startConnection(InstallReferrerStateListener listener) {
        // Answers OK on the caller's thread at once, with no service bound and service left null;
        // the real client binds the Play Store service and answers later.
        clientState = 2;
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        listener.onInstallReferrerSetupFinished(0);
    }

    /** The referrer details: its bundle holds "install_referrer". */
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (fail) throw new RemoteException("referrer service failed");
        ReferrerDetails details = new ReferrerDetails();
        details.bundle.putString("install_referrer", referrer);
        return details;
    }

    public static final class ReferrerDetails {
        public final Bundle bundle = new Bundle();
    }
}
