// Stand-in for the attribution helper's referrer listener.
package attribution;

public interface ReferrerListener {
    void onReferrerRetrieved(String referrer, long firstTime, long secondTime);
}
