// Stand-in for kotlin-reflect's DescriptorUtils (obfuscated t5.g_2): g() gives a class's fully qualified name.
package t5;

import app.names.FqName;

public final class g_2 {
    public static FqName g(s4.i_2 classifier) {
        return ((s4.g_2) classifier).a;
    }
}
