package app.descriptors;

/**
 * A type parameter and the declaration that declares it.
 */
public class TypeParameterDescriptor implements DescriptorMarker {
    public final DescriptorMarker containingDeclaration;

    public TypeParameterDescriptor(DescriptorMarker containingDeclaration) {
        this.containingDeclaration = containingDeclaration;
    }
}
