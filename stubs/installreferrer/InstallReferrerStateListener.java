// Stand-in for the install referrer client's state listener.
package installreferrer;

public interface InstallReferrerStateListener {
    void onInstallReferrerServiceDisconnected();

    void onInstallReferrerSetupFinished(int responseCode);
}
