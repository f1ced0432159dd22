// Stand-in for kotlin-reflect's JavaToKotlinClassMap: mutableToReadOnly maps mutable to read-only collection names, readOnlyToMutable the other way.
package reflect;

import java.util.HashMap;

import app.names.FqName;

public final class JavaToKotlinClassMap {
    public static final JavaToKotlinClassMap INSTANCE = new JavaToKotlinClassMap();
    public static final HashMap<FqName, FqName> mutableToReadOnly = new HashMap<>();
    public static final HashMap<FqName, FqName> readOnlyToMutable = new HashMap<>();

    static {
        for (String name : new String[]{"Iterable", "Collection", "List", "Set", "Map"}) {
            FqName mutable = new FqName("kotlin.collections.Mutable" + name);
            FqName readOnly = new FqName("kotlin.collections." + name);
            mutableToReadOnly.put(mutable, readOnly);
            readOnlyToMutable.put(readOnly, mutable);
        }
    }
}
