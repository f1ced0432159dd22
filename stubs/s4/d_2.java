// Stand-in for a kotlin-reflect descriptor a Holder is built around (obfuscated s4.d_2).
package s4;

public interface d_2 {
}
