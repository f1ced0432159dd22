// Stand-in for kotlin-reflect's indexed type qualifiers (obfuscated d4.b_2): the qualifiers of each type component, none past the end.
package d4;

import i5.e_2;

public final class b_2 {
    public final e_2[] a;

    public b_2(e_2... a) {
        this.a = a;
    }

    public e_2 invoke(int index) {
        return index < a.length ? a[index] : new e_2(null, null, false, false);
    }
}
