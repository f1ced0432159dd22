// Stand-in for kotlin-reflect's JavaTypeQualifiers: nullability, mutability, nullability not-null type parameter, nullability qualifier only for warnings.
package reflect;

public final class JavaTypeQualifiers {
    public final NullabilityQualifier nullability;
    public final MutabilityQualifier mutability;
    public final boolean definitelyNotNull;
    public final boolean isNullabilityQualifierForWarning;

    public JavaTypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
    }
}
