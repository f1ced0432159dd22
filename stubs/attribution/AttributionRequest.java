// Stand-in for the attribution helper's request: the latch the caller waits on, the params.
package attribution;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public class AttributionRequest {
    public final CountDownLatch latch = new CountDownLatch(1);
    public final Params params = new Params();

    public static final class Params {
        /** The attribution values gathered so far. */
        public final HashMap<String, Object> values = new HashMap<>();
    }
}
