// Stand-in for kotlin-reflect's descriptor visibility (obfuscated s4.p_2).
package s4;

public interface p_2 {
}
