package app.descriptors;

/**
 * Base marker for declarations, which all expose annotations.
 */
public interface DeclarationDescriptorMarker extends AnnotatedDescriptor {
}
