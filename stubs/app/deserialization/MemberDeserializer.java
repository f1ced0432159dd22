// Stand-in for kotlin-reflect's MemberDeserializer: loads a function descriptor from its metadata; fail makes loading throw.
package app.deserialization;

import app.proto.ProtoFunction;

public class MemberDeserializer {
    public static boolean fail;

    public s4.v_2 loadFunction(ProtoFunction proto) {
        if (fail) {
            throw new IllegalStateException();
        }
        return new j6.a_2();
    }
}
