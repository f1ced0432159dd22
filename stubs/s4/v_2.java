// Stand-in for kotlin-reflect's function descriptor (obfuscated s4.v_2).
package s4;

public interface v_2 {
}
