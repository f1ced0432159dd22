package app.types;

import java.util.List;

import app.descriptors.DescriptorMarker;
import app.descriptors.TypeParameterDescriptor;

/**
 * The classifier a type is built on, with its type parameters.
 */
public class TypeConstructor {
    public final DescriptorMarker declarationDescriptor;
    public final List<TypeParameterDescriptor> parameters;

    public TypeConstructor(DescriptorMarker declarationDescriptor, List<TypeParameterDescriptor> parameters) {
        this.declarationDescriptor = declarationDescriptor;
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return String.valueOf(declarationDescriptor);
    }
}
