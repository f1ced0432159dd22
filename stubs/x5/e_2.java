// Stand-in for kotlin-reflect's built-ins of a classifier's module (obfuscated x5.e_2): j() gives the built-in class by name.
package x5;

import app.names.FqName;

public final class e_2 {
    public final s4.i_2 owner;

    e_2(s4.i_2 owner) {
        this.owner = owner;
    }

    public static e_2 e(s4.i_2 classifier) {
        return new e_2(classifier);
    }

    /** The class of that name, with the type parameters of the classifier it was asked for. */
    public s4.g_2 j(FqName name) {
        return new s4.g_2(name, owner.b().parameters);
    }
}
