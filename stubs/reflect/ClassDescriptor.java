// Stand-in for kotlin-reflect's class descriptor: fqName class by its fully qualified name.
package reflect;

import java.util.List;

import app.descriptors.TypeParameterDescriptor;
import app.names.FqName;
import app.types.TypeConstructor;

public class ClassDescriptor implements ClassifierDescriptor {
    public final FqName fqName;
    public final TypeConstructor typeConstructor;

    public ClassDescriptor(FqName fqName, List<TypeParameterDescriptor> parameters) {
        this.fqName = fqName;
        typeConstructor = new TypeConstructor(this, parameters);
    }

    @Override
    public TypeConstructor getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}
