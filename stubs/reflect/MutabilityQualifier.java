// Stand-in for kotlin-reflect's MutabilityQualifier.
package reflect;

public enum MutabilityQualifier {
    READ_ONLY,
    MUTABLE
}
