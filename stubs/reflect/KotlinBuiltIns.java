// Stand-in for kotlin-reflect's built-ins of a classifier's module: getBuiltInClassByFqName gives the built-in class by name.
package reflect;

import app.names.FqName;

public final class KotlinBuiltIns {
    public final ClassifierDescriptor owner;

    KotlinBuiltIns(ClassifierDescriptor owner) {
        this.owner = owner;
    }

    public static KotlinBuiltIns getBuiltIns(ClassifierDescriptor classifier) {
        return new KotlinBuiltIns(classifier);
    }

    /** The class of that name, with the type parameters of the classifier it was asked for. */
    public ClassDescriptor getBuiltInClassByFqName(FqName name) {
        return new ClassDescriptor(name, owner.getTypeConstructor().parameters);
    }
}
