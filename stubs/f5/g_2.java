// Stand-in for kotlin-reflect's RawTypeImpl (obfuscated f5.g_2): a flexible type standing for a raw Java type.
package f5;

import app.types.SimpleType;

public final class g_2 extends a5.r_2.F {
    public g_2(SimpleType lower, SimpleType upper) {
        super(lower, upper);
    }
}
