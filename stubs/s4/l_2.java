// Stand-in for kotlin-reflect's declaration owner (obfuscated s4.l_2).
package s4;

public interface l_2 {
}
