/*
 * With forceMoveTo false, arcTo first draws a line from the current point to the arc's start, then
 * sweeps 90 degrees clockwise from angle.
 */
package shape

import android.graphics.Path
import android.graphics.RectF
import corner.CornerTreatment

// A rounded corner: a quarter arc of the corner's oval.
class EdgeTreatment : CornerTreatment() {
    override fun corner(path: Path, oval: RectF, angle: Float, x: Float, y: Float) {
        path.arcTo(oval, angle, 90f, false)
    }
}

// A straight side between two corners.
open class FullCornerTreatment {
    open fun edge(path: Path, x: Float, y: Float) {
        path.lineTo(x, y)
    }
}
