// Stand-in for kotlin-reflect's NotNullTypeParameter (obfuscated i5.g_2): a simple type kept not-null until asked to be nullable.
package i5;

import app.types.DelegatingSimpleType;
import app.types.SimpleType;

public final class g_2 extends DelegatingSimpleType {
    public final SimpleType a;

    public g_2(SimpleType a) {
        this.a = a;
    }

    @Override
    public SimpleType getDelegate() {
        return a;
    }

    @Override
    public DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new g_2(delegate);
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean z) {
        return z ? a.makeNullableAsSpecified(true) : this;
    }
}
