package app.descriptors;

/**
 * Marker for constructors. Annotation access comes from DeclarationDescriptorMarker.
 */
public interface ConstructorDescriptorMarker extends DeclarationDescriptorMarker {
}
