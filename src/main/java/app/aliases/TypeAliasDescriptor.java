package app.aliases;

import app.descriptors.DescriptorMarker;

/**
 * A type alias declaration.
 */
public interface TypeAliasDescriptor extends DescriptorMarker {
}
