// Stand-in for the attribution helper's referral record: source, referrer and its two times.
package attribution;

import java.util.Map;

public final class Referral {
    public final ReferralSource source;
    public final String referrer;
    public final long firstTime;
    public final long secondTime;

    public Referral(ReferralSource source, String referrer, long firstTime, long secondTime) {
        this.source = source;
        this.referrer = referrer;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    /** Puts the record into the params. */
    public void putInto(Map<String, Object> params) {
        params.put("source", source);
        params.put("referrer", referrer);
        params.put("firstTime", firstTime);
        params.put("secondTime", secondTime);
    }
}
