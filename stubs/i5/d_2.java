// Stand-in for kotlin-reflect's type enhancement SimpleResult (obfuscated i5.d_2): a Result whose type d is simple.
package i5;

import app.types.SimpleType;

public final class d_2 extends c {
    public final SimpleType d;

    public d_2(SimpleType d, int b, boolean c) {
        super(d, b, c);
        this.d = d;
    }
}
