/*
 * Drawables that accept a new ShapeAppearance to draw from.
 */
package shape

interface ShapeAppearanceDrawable {
    fun setShapeAppearanceModel(shapeAppearance: ShapeAppearance)
}
