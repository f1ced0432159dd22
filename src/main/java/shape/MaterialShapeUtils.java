/*
 * Factories for shape parts: every call returns a new instance, so builders never share one
 * treatment object.
 */
package shape;

import corner.CornerTreatment;

public final class MaterialShapeUtils {
    public static FullCornerTreatment createDefaultCornerTreatment() {
        return new FullCornerTreatment();
    }

    // Corner family 1 cuts the corner; 0 (and any other) rounds it.
    public static CornerTreatment createCornerTreatment(int family) {
        return family == 1 ? new CornerTreatment() : new EdgeTreatment();
    }
}
