package app.descriptors;

/**
 * Base of all descriptors.
 */
public interface DescriptorMarker {
}
