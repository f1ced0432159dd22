package app.descriptors;

import java.util.Collection;

import app.names.FqName;

/**
 * Descriptor whose annotations can be listed, looked up by name and resolved.
 */
public interface AnnotatedDescriptor extends DescriptorMarker {
    Collection getAnnotations();

    AnnotatedDescriptorMarker findAnnotation(FqName descriptorFqName);

    void resolveAnnotations();
}
