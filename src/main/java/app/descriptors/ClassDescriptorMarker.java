package app.descriptors;

/**
 * Combines annotation access and type-parameter listing for class descriptors.
 */
public interface ClassDescriptorMarker extends AnnotatedDescriptor, DescriptorMarker, GenericDescriptor {
}
