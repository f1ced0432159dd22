// Stand-in for kotlin-reflect's NullabilityQualifier.
package reflect;

public enum NullabilityQualifier {
    NULLABLE,
    NOT_NULL
}
