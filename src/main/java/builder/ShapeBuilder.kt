/*
 * Mutable holder for twelve shape parts: four corner treatments, four corner sizes and four side
 * treatments, each exposed to Java as a field through JvmField. A fresh builder gives rounded
 * corners of size zero with straight sides.
 */
package builder

import corner.CornerTreatment
import shape.AbsoluteCornerSize
import shape.CornerSize
import shape.EdgeTreatment
import shape.FullCornerTreatment
import shape.MaterialShapeUtils

// Holds a shape's parts, as ShapeAppearance names them, while they are read; kind 1 starts from the default shape.
class ShapeBuilder(@JvmField val kind: Int) {
    @JvmField
    var edgeTop: CornerTreatment = EdgeTreatment()
    @JvmField
    var edgeLeft: CornerTreatment = EdgeTreatment()
    @JvmField
    var edgeBottom: CornerTreatment = EdgeTreatment()
    @JvmField
    var edgeRight: CornerTreatment = EdgeTreatment()
    /**
     * Sizes start at zero pixels, so a default shape shows no corner whatever its treatment.
     */
    @JvmField
    var cornerTopLeft: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerTopRight: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerBottomRight: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerBottomLeft: CornerSize = AbsoluteCornerSize(0f)
    /**
     * Side treatments draw the straight run between two corners; each field gets its own new
     * instance.
     */
    @JvmField
    var topLeftCornerTreatment: FullCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
    @JvmField
    var topRightCornerTreatment: FullCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
    @JvmField
    var bottomRightCornerTreatment: FullCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
    @JvmField
    var bottomLeftCornerTreatment: FullCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()

    companion object {
        // Only rounded (EdgeTreatment) and cut (plain CornerTreatment) corners can be drawn.
        @JvmStatic
        fun checkCornerTreatment(treatment: CornerTreatment) {
            // check throws IllegalStateException otherwise; the exact-class test rejects every
            // other CornerTreatment subclass, so a new corner style must be allowed here too.
            check(treatment is EdgeTreatment || treatment.javaClass == CornerTreatment::class.java)
        }
    }
}
