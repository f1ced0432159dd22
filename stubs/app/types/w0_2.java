// Stand-in for kotlin-reflect's TypeProjection (obfuscated app.types.w0_2): c() star projection, getType(), a() projection kind.
package app.types;

public interface w0_2 {
    boolean c();

    TypeRef getType();

    Object a();
}
