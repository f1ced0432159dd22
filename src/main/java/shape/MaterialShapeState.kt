/*
 * Holds what MaterialShapeDrawable draws: the shape, a stroke width (0 means no stroke) and a
 * stroke colour.
 */
package shape

import android.content.res.ColorStateList

class MaterialShapeState(@JvmField var shapeAppearance: ShapeAppearance) {
    @JvmField
    var strokeWidth = 0f
    @JvmField
    var strokeColor: ColorStateList? = null
}
