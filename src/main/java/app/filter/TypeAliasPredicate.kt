package app.filter

import app.types.TypeRef

import kotlin.jvm.internal.Lambda

import app.descriptors.TypeParameterDescriptor

import app.aliases.TypeAliasDescriptor

/** True when the type's classifier is a type parameter declared by a type alias. */
object TypeAliasPredicate : Lambda<Boolean>(1), (TypeRef) -> Boolean {

    override fun invoke(type: TypeRef): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        if (descriptor != null && descriptor is TypeParameterDescriptor) {
            val parent = descriptor.containingDeclaration
            if (parent is TypeAliasDescriptor) {
                return true
            }
        }
        return false
    }
}
