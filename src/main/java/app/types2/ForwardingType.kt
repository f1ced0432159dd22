/*
 * Passes each type capability query through to a delegate, except that isDynamic reports the
 * nullable flag given at construction and transformType wraps the delegate's result.
 */
package app.types2

import app.annotations.Annotations
import app.descriptors.TypeParameterDescriptor
import app.types.TypeCapabilities
import app.types.TypePosition
import app.types.TypeRef
import app.types.TypeSnapshot
import app.util.Helpers

class ForwardingType(
    val delegate: TypeCapabilities,
    val nullable: Boolean
) : TypeCapabilities() {
    override fun isRaw(): Boolean = delegate.isRaw
    override fun isDynamic(): Boolean = nullable
    override fun normalizeAnnotations(annotations: Annotations): Annotations = delegate.normalizeAnnotations(annotations)
    override fun transformType(type: TypeRef): TypeSnapshot? {
        // A null from the delegate stays null; otherwise the result is wrapped with the type's
        // declaration descriptor if it is a TypeParameterDescriptor, and with null if it is not.
        return delegate.transformType(type)?.let { Helpers.wrapType(it, type.constructor.declarationDescriptor as? TypeParameterDescriptor) }
    }
    override fun isDefault(): Boolean = delegate.isDefault
    override fun transformTopLevel(topLevelType: TypeRef, position: TypePosition): TypeRef = delegate.transformTopLevel(topLevelType, position)
}
