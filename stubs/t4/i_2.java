// Stand-in for kotlin-reflect's CompositeAnnotations (obfuscated t4.i_2): several annotation sets as one.
package t4;

import java.util.List;

import app.annotations.Annotations;

public final class i_2 implements Annotations {
    public final List<Annotations> a;

    public i_2(List<Annotations> a, int kind) {
        this.a = a;
    }
}
