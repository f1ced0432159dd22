// Stand-in for kotlin-reflect's CompositeAnnotations: several annotation sets as one.
package reflect;

import java.util.List;

import app.annotations.Annotations;

public final class CompositeAnnotations implements Annotations {
    public final List<Annotations> delegates;

    public CompositeAnnotations(List<Annotations> delegates, int kind) {
        this.delegates = delegates;
    }
}
