// Stand-in for kotlin-reflect's classifier descriptor: getTypeConstructor() gives its type constructor.
package reflect;

import app.descriptors.DescriptorMarker;
import app.types.TypeConstructor;

public interface ClassifierDescriptor extends DescriptorMarker {
    TypeConstructor getTypeConstructor();
}
