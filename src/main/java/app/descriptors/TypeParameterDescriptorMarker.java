package app.descriptors;

/**
 * Type parameter descriptor that also exposes annotations, with no extra members.
 */
public interface TypeParameterDescriptorMarker extends AnnotatedDescriptor, DescriptorMarker {
}
