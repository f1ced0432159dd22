package app.filter

import app.types.TypeRef

import kotlin.jvm.internal.Lambda

import app.descriptors.TypeParameterDescriptor

import app.aliases.TypeAliasDescriptor

/** True when the type's classifier is a type alias or a type parameter. */
object ClassifierPredicate : Lambda<Boolean>(1), (TypeRef) -> Boolean {

    override fun invoke(type: TypeRef): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        if (descriptor != null && (descriptor is TypeAliasDescriptor || descriptor is TypeParameterDescriptor)) {
            return true
        }
        return false
    }
}
