package app.renderer

import app.types.FlexibleType
import app.types.TypeRef
import app.types.TypeProjection

/** Renders a type: a flexible one renders itself, a simple one as its constructor, its arguments (`*` for a star) and `?` when nullable. */
class DescriptorRenderer {
    fun renderType(type: TypeRef): String =
        if (type is FlexibleType) type.renderType(this, RenderContext())
        else "${type.constructor}${renderArguments(type.arguments)}${if (type.isMarkedNullable) "?" else ""}"

    private fun renderArguments(arguments: List<*>): String =
        if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { if ((it as TypeProjection).isStarProjection()) "*" else renderType(it.type) }

    companion object {
        fun render(type: TypeRef): String = DescriptorRenderer().renderType(type)
    }
}
