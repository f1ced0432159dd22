// Stand-in for an outside JSON data encoder: the settings a writing context copies (a..d).
package encoders;

public final class JsonDataEncoder {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
