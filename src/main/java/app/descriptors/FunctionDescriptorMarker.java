package app.descriptors;

/**
 * Marker for functions. Annotation access comes from DeclarationDescriptorMarker.
 */
public interface FunctionDescriptorMarker extends DeclarationDescriptorMarker {
}
