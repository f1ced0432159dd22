package app.descriptors;

import java.util.List;

import app.types.TypeConstructor;

/**
 * A type parameter and the declaration that declares it; as a classifier, b() gives its own type constructor.
 */
public class TypeParameterDescriptor implements s4.i_2 {
    public final DescriptorMarker containingDeclaration;
    public final TypeConstructor t;

    public TypeParameterDescriptor(DescriptorMarker containingDeclaration) {
        this.containingDeclaration = containingDeclaration;
        t = new TypeConstructor(this, List.of());
    }

    @Override
    public TypeConstructor b() {
        return t;
    }
}
