// Stand-in for the when-mappings of kotlin-reflect's type enhancement: case 1/2 per qualifier.
package reflect;

public final class WhenMappings {
    public static final int[] MUTABILITY = {1, 2};
    public static final int[] NULLABILITY = {1, 2};
}
