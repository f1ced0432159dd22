// Stand-in for kotlin-reflect's NullabilityQualifier (obfuscated i5.h_2).
package i5;

public enum h_2 {
    NULLABLE,
    NOT_NULL
}
