// Stand-in for the attribution helper's request (obfuscated p3.b_2): the latch t the caller waits on, the params u.
package p3;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class b_2 {
    public final CountDownLatch t = new CountDownLatch(1);
    public final Params u = new Params();

    public static final class Params {
        /** The attribution values gathered so far. */
        public final HashMap<String, Object> n = new HashMap<>();
    }
}
