/*
 * Base corner treatment: draws a straight cut to the corner's end point, ignoring the oval and
 * angle.
 */
package corner

import android.graphics.Path
import android.graphics.RectF

// A cut corner: a straight line to the corner's end; EdgeTreatment rounds it.
open class CornerTreatment {
    open fun corner(path: Path, oval: RectF, angle: Float, x: Float, y: Float) {
        path.lineTo(x, y)
    }
}
