// Stand-in for kotlin-reflect's enhanced-type annotations: ENHANCED_NULLABILITY marks enhanced nullability, ENHANCED_MUTABILITY enhanced mutability.
package reflect;

import app.annotations.Annotations;

public final class EnhancedTypeAnnotations implements Annotations {
    public static final EnhancedTypeAnnotations ENHANCED_NULLABILITY = new EnhancedTypeAnnotations();
    public static final EnhancedTypeAnnotations ENHANCED_MUTABILITY = new EnhancedTypeAnnotations();
}
