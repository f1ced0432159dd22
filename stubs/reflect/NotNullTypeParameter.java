// Stand-in for kotlin-reflect's NotNullTypeParameter: delegate simple type kept not-null until asked to be nullable.
package reflect;

import app.types.DelegatingSimpleType;
import app.types.SimpleType;

public final class NotNullTypeParameter extends DelegatingSimpleType {
    public final SimpleType delegate;

    public NotNullTypeParameter(SimpleType delegate) {
        this.delegate = delegate;
    }

    @Override
    public SimpleType getDelegate() {
        return delegate;
    }

    @Override
    public DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        return new NotNullTypeParameter(delegate);
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean newNullability) {
        return newNullability ? delegate.makeNullableAsSpecified(true) : this;
    }
}
