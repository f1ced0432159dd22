package app.renderer

import app.types.FlexibleType
import app.types.TypeRef

/** Renders a type: a flexible one renders itself, a simple one as its constructor, `?` when nullable. */
class DescriptorRenderer {
    fun renderType(type: TypeRef): String =
        if (type is FlexibleType) type.renderType(this, RenderContext())
        else "${type.constructor}${if (type.isMarkedNullable) "?" else ""}"

    companion object {
        fun render(type: TypeRef): String = DescriptorRenderer().renderType(type)
    }
}
