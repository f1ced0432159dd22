package app.descriptors;

/**
 * Marker for properties, adding nothing to CallableDescriptorMarker.
 */
public interface PropertyDescriptorMarker extends CallableDescriptorMarker {
}
