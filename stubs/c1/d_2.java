// Stand-in for an outside JSON data encoder (obfuscated c1.d_2): the settings a writing context copies (a..d).
package c1;

public final class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
