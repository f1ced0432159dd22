// Stand-in for the outside value Holder.writeTo hands to the writer.
package h;

public class r_2 {
    public final Object a;

    public r_2(Object a) {
        this.a = a;
    }
}
