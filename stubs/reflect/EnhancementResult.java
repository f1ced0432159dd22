// Stand-in for kotlin-reflect's enhancement result pair: result value and the annotations recording the change (null when none).
package reflect;

import app.annotations.Annotations;

public final class EnhancementResult {
    public final Object result;
    public final Annotations enhancementAnnotations;

    public EnhancementResult(Object result, Annotations enhancementAnnotations) {
        this.result = result;
        this.enhancementAnnotations = enhancementAnnotations;
    }
}
