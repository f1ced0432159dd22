package app.descriptors;

/**
 * Marker for value parameters. Annotation access comes from DeclarationDescriptorMarker.
 */
public interface ValueParameterDescriptorMarker extends DeclarationDescriptorMarker {
}
