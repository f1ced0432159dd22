/*
 * Non-null colour for ripples: a given ColorStateList passes through unchanged, and null becomes a
 * fully transparent one.
 */
package ripple

import android.content.res.ColorStateList
import android.graphics.Color

object RippleUtils {
    // A ripple needs a colour: none gives a transparent one.
    @JvmStatic
    fun sanitizeRippleColor(rippleColor: ColorStateList?): ColorStateList = rippleColor ?: ColorStateList.valueOf(Color.TRANSPARENT)
}
