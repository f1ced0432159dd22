package builder

import corner.CornerTreatment
import kotlin.jvm.internal.j_2
import shape.AbsoluteCornerSize
import shape.CornerSize
import shape.EdgeTreatment
import shape.FullCornerTreatment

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
    @JvmField
    var cornerTopLeft: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerTopRight: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerBottomRight: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var cornerBottomLeft: CornerSize = AbsoluteCornerSize(0f)
    @JvmField
    var topLeftCornerTreatment: FullCornerTreatment = j_2.p()
    @JvmField
    var topRightCornerTreatment: FullCornerTreatment = j_2.p()
    @JvmField
    var bottomRightCornerTreatment: FullCornerTreatment = j_2.p()
    @JvmField
    var bottomLeftCornerTreatment: FullCornerTreatment = j_2.p()

    companion object {
        // Only rounded (EdgeTreatment) and cut (plain CornerTreatment) corners can be drawn.
        @JvmStatic
        fun checkCornerTreatment(treatment: CornerTreatment) {
            check(treatment is EdgeTreatment || treatment.javaClass == CornerTreatment::class.java)
        }
    }
}
