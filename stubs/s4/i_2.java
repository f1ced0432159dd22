// Stand-in for kotlin-reflect's classifier descriptor (obfuscated s4.i_2): b() gives its type constructor.
package s4;

import app.descriptors.DescriptorMarker;
import app.types.TypeConstructor;

public interface i_2 extends DescriptorMarker {
    TypeConstructor b();
}
