// Stand-in for kotlin-reflect's enhancement result pair (obfuscated i5.b_2): a value and the annotations recording the change (null when none).
package i5;

import app.annotations.Annotations;

public final class b_2 {
    public final Object a;
    public final Annotations b;

    public b_2(Object a, Annotations b) {
        this.a = a;
        this.b = b;
    }
}
