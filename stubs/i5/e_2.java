// Stand-in for kotlin-reflect's JavaTypeQualifiers (obfuscated i5.e_2): nullability a, mutability b, not-null type parameter c, qualifier only for warnings d.
package i5;

public final class e_2 {
    public final h_2 a;
    public final f_2 b;
    public final boolean c;
    public final boolean d;

    public e_2(h_2 a, f_2 b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
