// Stand-in for kotlin-reflect's type enhancement Result (obfuscated i5.c): the type, the qualifier indices it used (b), whether it changed (c).
package i5;

import app.types.UnwrappedType;

public class c {
    public final UnwrappedType type;
    public final int b;
    public final boolean c;

    public c(UnwrappedType type, int b, boolean c) {
        this.type = type;
        this.b = b;
        this.c = c;
    }

    public UnwrappedType a() {
        return type;
    }
}
