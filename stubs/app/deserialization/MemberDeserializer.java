// Stand-in for kotlin-reflect's MemberDeserializer: loads a function descriptor from its metadata; fail makes loading throw.
package app.deserialization;

import app.proto.ProtoFunction;

public class MemberDeserializer {
    public static boolean fail;

    /**
     * Ignores the proto and returns a new empty descriptor, whereas kotlin-reflect builds the
     * descriptor from the proto.
     */
    public reflect.FunctionDescriptor loadFunction(ProtoFunction proto) {
        if (fail) {
            throw new IllegalStateException();
        }
        return new reflect.FunctionDescriptorImpl();
    }
}
