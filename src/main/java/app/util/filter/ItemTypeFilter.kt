/*
 * Predicate that accepts only items whose type is a TypedMarker.
 */
package app.util.filter

import app.types.TypedItem
import app.types2.TypedMarker

object ItemTypeFilter : (TypedItem) -> Boolean {
    override fun invoke(item: TypedItem): Boolean {
        return item.type is TypedMarker
    }
}
