// Stand-in for kotlin-reflect's descriptor visibility.
package reflect;

public interface Visibility {
}
