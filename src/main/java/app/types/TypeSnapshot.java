package app.types;

import app.descriptors.TypeParameterDescriptor;

/**
 * A transformed type, with the type parameter it stands for (null when none).
 */
public class TypeSnapshot {
    public final TypeRef type;
    public final TypeParameterDescriptor typeParameter;

    public TypeSnapshot(TypeRef type, TypeParameterDescriptor typeParameter) {
        this.type = type;
        this.typeParameter = typeParameter;
    }
}
