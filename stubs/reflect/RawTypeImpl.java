// Stand-in for kotlin-reflect's RawTypeImpl: a flexible type standing for a raw Java type.
package reflect;

import app.types.SimpleType;

public final class RawTypeImpl extends SimpleTypeImpl.FlexibleTypeImpl {
    public RawTypeImpl(SimpleType lower, SimpleType upper) {
        super(lower, upper);
    }
}
