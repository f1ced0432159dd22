/*
 * Reads a colour attribute from a theme, following references because resolveAttribute is called
 * with resolveRefs true; the View overload uses the view's context. An unresolved attribute yields
 * transparent.
 */
package util

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

object ThemeColors {
    @JvmStatic
    fun resolveColor(attr: Int, view: View) = resolveColor(attr, view.context)

    // The colour the theme gives the attribute, transparent when it gives none.
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else Color.TRANSPARENT
    }
}
