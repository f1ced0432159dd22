// Stand-in for kotlin-reflect's MutabilityQualifier (obfuscated i5.f_2).
package i5;

public enum f_2 {
    READ_ONLY,
    MUTABLE
}
