// Stand-in for kotlin-reflect's function descriptor.
package reflect;

public interface FunctionDescriptor {
}
