// Stand-in for kotlin-reflect's declaration owner.
package reflect;

public interface DeclarationDescriptor {
}
