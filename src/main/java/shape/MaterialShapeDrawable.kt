/*
 * Drawable that rebuilds its outline path from its MaterialShapeState on every draw, fills it and,
 * when stroke width and colour are both set, strokes it. Setters store the value and call
 * invalidateSelf so the host redraws; colours are picked from ColorStateLists by the current
 * drawable state. The theme's colorSurface serves as fill only after initializeElevationOverlay
 * and only when no tint is set.
 */
package shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.google.android.material.R
import util.ThemeColors

// Draws its shape's path, filled with the tint (else the theme's surface colour) and stroked.
class MaterialShapeDrawable(shapeAppearance: ShapeAppearance) : Drawable(), ShapeAppearanceDrawable {
    @JvmField
    val drawableState = MaterialShapeState(shapeAppearance)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var tint: ColorStateList? = null
    private var surface: ColorStateList? = null
    private var fillAlpha = 255

    fun initializeElevationOverlay(context: Context) {
        // ThemeColors gives transparent when the theme has no colorSurface, so the fallback fill
        // is then invisible.
        surface = ColorStateList.valueOf(ThemeColors.resolveColor(R.attr.colorSurface, context))
    }

    fun setStrokeWidth(width: Float) {
        drawableState.strokeWidth = width
        invalidateSelf()
    }

    override fun setShapeAppearanceModel(shapeAppearance: ShapeAppearance) {
        drawableState.shapeAppearance = shapeAppearance
        invalidateSelf()
    }

    // The ripple, inset and layer containers pass state on only to children that say they are stateful.
    override fun isStateful() = true

    public override fun onStateChange(state: IntArray): Boolean {
        invalidateSelf()
        // Returning true reports a visual change, since both colours are looked up per state.
        return true
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        fillAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        val path = shapePath(RectF(bounds))
        paint(tint ?: surface, Paint.Style.FILL)
        canvas.drawPath(path, paint)
        if (drawableState.strokeWidth > 0f && drawableState.strokeColor != null) {
            paint.strokeWidth = drawableState.strokeWidth
            paint(drawableState.strokeColor, Paint.Style.STROKE)
            canvas.drawPath(path, paint)
        }
    }

    private fun paint(colors: ColorStateList?, style: Paint.Style) {
        paint.style = style
        // No list, or no colour for this state, gives 0, which is fully transparent.
        paint.color = colors?.getColorForState(state, 0) ?: 0
        // Scales the colour's own alpha: alpha 200 with fillAlpha 128 gives 200*128/255 = 100
        // after integer division.
        paint.alpha = paint.alpha * fillAlpha / 255
    }

    // Corners clockwise from the top left; each side runs from one corner's end to the next one's start.
    private fun shapePath(b: RectF): Path {
        val a = drawableState.shapeAppearance
        val corners = arrayOf(a.edgeTop, a.edgeLeft, a.edgeBottom, a.edgeRight)
        val sizes = arrayOf(a.cornerTopLeft, a.cornerTopRight, a.cornerBottomRight, a.cornerBottomLeft)
        val sides = arrayOf(a.topLeftCornerTreatment, a.topRightCornerTreatment, a.bottomRightCornerTreatment, a.bottomLeftCornerTreatment)
        val path = Path()
        // Five passes over four corners: the fifth only draws the last side back to the start and
        // then stops.
        for (i in 0..4) {
            val k = i % 4
            val left = k == 0 || k == 3
            val x = if (left) b.left else b.right
            val y = if (k < 2) b.top else b.bottom
            val s = sizes[k].getCornerSize(b)
            val dx = if (left) s else -s
            val dy = if (k < 2) s else -s
            val even = k % 2 == 0
            // Corner k starts on the side that leads into it: with bounds 0,0,100,50 and size 10,
            // the top-left starts at (0,10) and the top-right at (90,0).
            val sx = if (even) x else x + dx
            val sy = if (even) y + dy else y
            if (i == 0) path.moveTo(sx, sy) else sides[i - 1].edge(path, sx, sy)
            if (i == 4) break
            // A 2s square at the corner; its quarter arc from 180+90k degrees joins that start to
            // the end, so oval 0,0,20,20 ends the top-left corner at (10,0).
            val oval = RectF(minOf(x, x + 2 * dx), minOf(y, y + 2 * dy), maxOf(x, x + 2 * dx), maxOf(y, y + 2 * dy))
            corners[k].corner(path, oval, 180f + 90f * k, if (even) x + dx else x, if (even) y else y + dy)
        }
        path.close()
        return path
    }
}
