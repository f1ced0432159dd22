// Stand-in for the attribution helper's referral record (obfuscated i.j_2): source, referrer and its two times.
package i;

import java.util.Map;

import r3.c;

public final class j_2 {
    public final c source;
    public final String referrer;
    public final long firstTime;
    public final long secondTime;

    public j_2(c source, String referrer, long firstTime, long secondTime) {
        this.source = source;
        this.referrer = referrer;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
    }

    /** Puts the record into the params. */
    public void f(Map<String, Object> params) {
        params.put("source", source);
        params.put("referrer", referrer);
        params.put("firstTime", firstTime);
        params.put("secondTime", secondTime);
    }
}
