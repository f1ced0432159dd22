// Stand-in for kotlin-reflect's type substitution.
package reflect;

public interface TypeSubstitution {
}
