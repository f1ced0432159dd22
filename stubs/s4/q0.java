// Stand-in for kotlin-reflect's type substitution (obfuscated s4.q0).
package s4;

public interface q0 {
}
