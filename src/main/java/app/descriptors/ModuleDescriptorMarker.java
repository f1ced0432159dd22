package app.descriptors;

/**
 * Marker for modules. Annotation access comes from DeclarationDescriptorMarker.
 */
public interface ModuleDescriptorMarker extends DeclarationDescriptorMarker {
}
