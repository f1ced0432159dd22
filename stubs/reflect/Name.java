// Stand-in for kotlin-reflect's simple Name.
package reflect;

public interface Name {
}
