// Stand-in for kotlin-reflect's function descriptor that Holder's copy builder builds.
package reflect;

public class FunctionDescriptorImpl implements FunctionDescriptor {
}
