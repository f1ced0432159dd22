package app.descriptors;

import java.util.ArrayList;

/**
 * Descriptor exposing its type parameters as an untyped ArrayList.
 */
public interface GenericDescriptor extends DescriptorMarker {
    ArrayList getTypeParameters();
}
