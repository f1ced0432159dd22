// Stand-in for the outside encoder's writing context (obfuscated c1.e_2): f(value) writes a value, h() ends the output.
package c1;

import java.io.IOException;
import java.io.Writer;

import h.r_2;

public final class e_2 {

    public final Writer b;

    public boolean open;

    public e_2(Writer writer, Object a, Object b, Object c, Object d) {
        this.b = writer;
    }

    public e_2 f(r_2 value) throws IOException {
        b.write(String.valueOf(value.a));
        open = true;
        return this;
    }

    public void h() throws IOException {
        if (open) b.write('\n');
        open = false;
    }
}
