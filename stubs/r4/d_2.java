// Stand-in for kotlin-reflect's JavaToKotlinClassMap (obfuscated r4.d_2): j maps mutable to read-only collection names, k the other way.
package r4;

import java.util.HashMap;

import app.names.FqName;

public final class d_2 {
    public static final d_2 a = new d_2();
    public static final HashMap<FqName, FqName> j = new HashMap<>();
    public static final HashMap<FqName, FqName> k = new HashMap<>();

    static {
        for (String name : new String[]{"Iterable", "Collection", "List", "Set", "Map"}) {
            FqName mutable = new FqName("kotlin.collections.Mutable" + name);
            FqName readOnly = new FqName("kotlin.collections." + name);
            j.put(mutable, readOnly);
            k.put(readOnly, mutable);
        }
    }
}
