// Stand-in for an outside class made from a TimeUnit.
package z6;

import java.util.concurrent.TimeUnit;

public final class g_2 {
    public final TimeUnit a;

    public g_2(TimeUnit a) {
        this.a = a;
    }
}
