// Stand-in for a kotlin-reflect descriptor a Holder is built around.
package s4;

public interface d_2 {
}
