/*
 * Holds a shape's four corner sizes, four edge treatments and four corner treatments, either as
 * zeroed defaults or copied from a ShapeBuilder. The companion builds such a ShapeBuilder from
 * theme attributes. createBuilderFromAttributes reads two resource ids from view attributes, and
 * createBuilder applies them as theme layers and reads corner families and sizes. readCornerSize
 * turns each size attribute into an absolute or relative size. isRoundedRect then tests whether
 * the stored values describe a plain rounded rectangle for given bounds.
 */
package shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import builder.ShapeBuilder
import com.google.android.material.R
import corner.CornerTreatment

class ShapeAppearance {
    @JvmField
    val cornerBottomLeft: CornerSize
    @JvmField
    val cornerBottomRight: CornerSize
    @JvmField
    val cornerTopLeft: CornerSize
    @JvmField
    val cornerTopRight: CornerSize
    @JvmField
    val edgeBottom: CornerTreatment
    @JvmField
    val edgeLeft: CornerTreatment
    @JvmField
    val edgeRight: CornerTreatment
    @JvmField
    val edgeTop: CornerTreatment
    @JvmField
    val topLeftCornerTreatment: FullCornerTreatment
    @JvmField
    val topRightCornerTreatment: FullCornerTreatment
    @JvmField
    val bottomLeftCornerTreatment: FullCornerTreatment
    @JvmField
    val bottomRightCornerTreatment: FullCornerTreatment

    /**
     * Default shape: every corner has size 0, with default edge and corner treatments on all
     * sides.
     */
    constructor() {
        edgeTop = EdgeTreatment()
        edgeLeft = EdgeTreatment()
        edgeBottom = EdgeTreatment()
        edgeRight = EdgeTreatment()
        cornerTopLeft = AbsoluteCornerSize(0.0f)
        cornerTopRight = AbsoluteCornerSize(0.0f)
        cornerBottomRight = AbsoluteCornerSize(0.0f)
        cornerBottomLeft = AbsoluteCornerSize(0.0f)
        topLeftCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
        topRightCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
        bottomRightCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
        bottomLeftCornerTreatment = MaterialShapeUtils.createDefaultCornerTreatment()
    }

    /**
     * Each builder value is cast to its field type, so a builder holding any other type throws
     * ClassCastException here.
     */
    constructor(shapeBuilder: ShapeBuilder) {
        edgeTop = shapeBuilder.edgeTop as CornerTreatment
        edgeLeft = shapeBuilder.edgeLeft as CornerTreatment
        edgeBottom = shapeBuilder.edgeBottom as CornerTreatment
        edgeRight = shapeBuilder.edgeRight as CornerTreatment
        cornerTopLeft = shapeBuilder.cornerTopLeft as CornerSize
        cornerTopRight = shapeBuilder.cornerTopRight as CornerSize
        cornerBottomRight = shapeBuilder.cornerBottomRight as CornerSize
        cornerBottomLeft = shapeBuilder.cornerBottomLeft as CornerSize
        topLeftCornerTreatment = shapeBuilder.topLeftCornerTreatment as FullCornerTreatment
        topRightCornerTreatment = shapeBuilder.topRightCornerTreatment as FullCornerTreatment
        bottomRightCornerTreatment = shapeBuilder.bottomRightCornerTreatment as FullCornerTreatment
        bottomLeftCornerTreatment = shapeBuilder.bottomLeftCornerTreatment as FullCornerTreatment
    }

    /**
     * The corner check compares classes exactly, so a subclass of FullCornerTreatment fails it.
     * The edge check uses is, so subclasses of EdgeTreatment pass.
     */
    fun isRoundedRect(rect: RectF): Boolean {
        val hasFullCorners = bottomLeftCornerTreatment.javaClass == FullCornerTreatment::class.java &&
                topRightCornerTreatment.javaClass == FullCornerTreatment::class.java &&
                topLeftCornerTreatment.javaClass == FullCornerTreatment::class.java &&
                bottomRightCornerTreatment.javaClass == FullCornerTreatment::class.java

        // Sizes are resolved against rect, so the same shape can pass for one set of bounds and
        // fail for another.
        val topLeftCornerSize = cornerTopLeft.getCornerSize(rect)
        val topRightCornerSizeEqual = cornerTopRight.getCornerSize(rect) == topLeftCornerSize
        val bottomLeftCornerSizeEqual = cornerBottomLeft.getCornerSize(rect) == topLeftCornerSize
        val bottomRightCornerSizeEqual = cornerBottomRight.getCornerSize(rect) == topLeftCornerSize

        val hasFullEdges = edgeLeft is EdgeTreatment &&
                edgeTop is EdgeTreatment &&
                edgeBottom is EdgeTreatment &&
                edgeRight is EdgeTreatment

        return hasFullCorners && topRightCornerSizeEqual && bottomLeftCornerSizeEqual && bottomRightCornerSizeEqual && hasFullEdges
    }

    companion object {
        @JvmStatic
        fun createBuilder(context: Context, themeResId: Int, defaultTextLengthPx: Int, defaultCornerSize: AbsoluteCornerSize): ShapeBuilder {
            var contextThemeWrapper: Context = ContextThemeWrapper(context, themeResId)
            if (defaultTextLengthPx != 0) {
                contextThemeWrapper = ContextThemeWrapper(contextThemeWrapper, defaultTextLengthPx)
            }

            val typedArray = contextThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance)
            try {
                // Index 0 gives the family for all corners, and indices 3, 4, 2 and 1 override it
                // for top-left, top-right, bottom-right and bottom-left. With index 0 set to 1 and
                // only index 4 set to 0, three corners get family 1 and top-right gets 0.
                val cornerFamily = typedArray.getInt(0, 0)
                val cornerFamilyTopLeft = typedArray.getInt(3, cornerFamily)
                val cornerFamilyTopRight = typedArray.getInt(4, cornerFamily)
                val cornerFamilyBottomRight = typedArray.getInt(2, cornerFamily)
                val cornerFamilyBottomLeft = typedArray.getInt(1, cornerFamily)

                // Sizes use the same fallback: index 5 covers all corners, else defaultCornerSize,
                // and indices 8, 9, 7 and 6 override per corner.
                val cornerSizeAll = readCornerSize(typedArray, 5, defaultCornerSize)
                val cornerSizeTopLeft = readCornerSize(typedArray, 8, cornerSizeAll)
                val cornerSizeTopRight = readCornerSize(typedArray, 9, cornerSizeAll)
                val cornerSizeBottomRight = readCornerSize(typedArray, 7, cornerSizeAll)
                val cornerSizeBottomLeft = readCornerSize(typedArray, 6, cornerSizeAll)

                return ShapeBuilder(1).apply {
                    // The treatment built from each corner's family is stored in the builder's
                    // edge field named beside it, edgeTop for top-left through edgeRight for
                    // bottom-left. Each is also passed to checkCornerTreatment.
                    val topLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopLeft)
                    edgeTop = topLeftCorner
                    ShapeBuilder.checkCornerTreatment(topLeftCorner)
                    cornerTopLeft = cornerSizeTopLeft
                    val topRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyTopRight)
                    edgeLeft = topRightCorner
                    ShapeBuilder.checkCornerTreatment(topRightCorner)
                    cornerTopRight = cornerSizeTopRight
                    val bottomRightCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomRight)
                    edgeBottom = bottomRightCorner
                    ShapeBuilder.checkCornerTreatment(bottomRightCorner)
                    cornerBottomRight = cornerSizeBottomRight
                    val bottomLeftCorner = MaterialShapeUtils.createCornerTreatment(cornerFamilyBottomLeft)
                    edgeRight = bottomLeftCorner
                    ShapeBuilder.checkCornerTreatment(bottomLeftCorner)
                    cornerBottomLeft = cornerSizeBottomLeft
                }
            } finally {
                // Runs after the builder is returned or an exception is thrown, so the array is
                // recycled on both paths.
                typedArray.recycle()
            }
        }

        @JvmStatic
        fun createBuilderFromAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): ShapeBuilder {
            // Used when the theme sets no corner size, so corners then default to 0.
            val defaultCornerSize = AbsoluteCornerSize(0)

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes)
            // Both ids are passed on to createBuilder: the first becomes the base theme, and the
            // second, if non-zero, the overlay. An absent attribute reads as 0.
            val defaultTextLengthPx = typedArray.getResourceId(0, 0)
            val customCornerSizeResId = typedArray.getResourceId(1, 0)
            // Recycled before createBuilder obtains its own array.
            typedArray.recycle()

            return createBuilder(context, defaultTextLengthPx, customCornerSizeResId, defaultCornerSize)
        }

        @JvmStatic
        fun readCornerSize(typedArray: TypedArray, textLengthPx: Int, defaultCornerSize: CornerSize): CornerSize {
            // An attribute with no value keeps the fallback passed in by the caller.
            val peekValue = typedArray.peekValue(textLengthPx) ?: return defaultCornerSize
            val type = peekValue.type

            return when (type) {
                // Type 5 is TypedValue.TYPE_DIMENSION, converted to whole pixels, so 8dp at
                // density 2.0 becomes an absolute 16.
                5 -> AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()))
                // Type 6 is TypedValue.TYPE_FRACTION, resolved against a base of 1, so 50% becomes
                // 0.5. Any other type falls back to the default.
                6 -> RelativeCornerSize(peekValue.getFraction(1.0f, 1.0f))
                else -> defaultCornerSize
            }
        }
    }
}
