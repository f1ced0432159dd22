// Stand-in for kotlin-reflect's class descriptor (obfuscated s4.g_2): a class by its fully qualified name.
package s4;

import java.util.List;

import app.descriptors.TypeParameterDescriptor;
import app.names.FqName;
import app.types.TypeConstructor;

public class g_2 implements i_2 {
    public final FqName a;
    public final TypeConstructor t;

    public g_2(FqName a, List<TypeParameterDescriptor> parameters) {
        this.a = a;
        t = new TypeConstructor(this, parameters);
    }

    @Override
    public TypeConstructor b() {
        return t;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
