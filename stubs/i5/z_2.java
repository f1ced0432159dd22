// Stand-in for kotlin-reflect's enhanced-type annotations (obfuscated i5.z_2): a marks enhanced nullability, b enhanced mutability.
package i5;

import app.annotations.Annotations;

public final class z_2 implements Annotations {
    public static final z_2 a = new z_2();
    public static final z_2 b = new z_2();
}
