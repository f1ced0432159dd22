// Stand-in for the when-mappings of kotlin-reflect's type enhancement (obfuscated i5.y_2): case 1/2 per qualifier.
package i5;

public final class y_2 {
    public static final int[] $SwitchMap$i5$f_2 = {1, 2};
    public static final int[] $SwitchMap$i5$h_2 = {1, 2};
}
