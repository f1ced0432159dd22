package app.descriptors;

/**
 * Marker type with no members of its own beyond DescriptorMarker.
 */
public interface AnnotatedDescriptorMarker extends DescriptorMarker {
}
