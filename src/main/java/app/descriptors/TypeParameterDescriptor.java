package app.descriptors;

import java.util.List;

import app.types.TypeConstructor;

/**
 * A type parameter and the declaration that declares it; as a classifier, getTypeConstructor() gives its own type constructor.
 */
public class TypeParameterDescriptor implements reflect.ClassifierDescriptor {
    public final DescriptorMarker containingDeclaration;
    public final TypeConstructor typeConstructor;

    public TypeParameterDescriptor(DescriptorMarker containingDeclaration) {
        this.containingDeclaration = containingDeclaration;
        typeConstructor = new TypeConstructor(this, List.of());
    }

    @Override
    public TypeConstructor getTypeConstructor() {
        return typeConstructor;
    }
}
