/*
 * Corner sizes in pixels: a fixed value, or a fraction of the bounds' height, so 0.5 on a 40
 * px-high rect gives 20.
 */
package shape

import android.graphics.RectF

interface CornerSize {
    fun getCornerSize(bounds: RectF): Float
}

class AbsoluteCornerSize(private val size: Float) : CornerSize {
    constructor(size: Int) : this(size.toFloat())

    override fun getCornerSize(bounds: RectF) = size
}

class RelativeCornerSize(private val fraction: Float) : CornerSize {
    override fun getCornerSize(bounds: RectF) = fraction * bounds.height()
}
