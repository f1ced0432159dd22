// Stand-in for kotlin-reflect's indexed type qualifiers: the qualifiers of each type component, none past the end.
package reflect;

public final class IndexedQualifiers {
    public final JavaTypeQualifiers[] qualifiers;

    public IndexedQualifiers(JavaTypeQualifiers... qualifiers) {
        this.qualifiers = qualifiers;
    }

    public JavaTypeQualifiers invoke(int index) {
        return index < qualifiers.length ? qualifiers[index] : new JavaTypeQualifiers(null, null, false, false);
    }
}
