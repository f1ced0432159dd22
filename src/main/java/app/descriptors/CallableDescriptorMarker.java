package app.descriptors;

/**
 * Marker for callables.
 */
public interface CallableDescriptorMarker extends DescriptorMarker {
}
