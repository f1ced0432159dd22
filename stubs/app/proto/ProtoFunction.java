// Stand-in for kotlin-reflect's ProtoBuf.Function: a function read from class metadata.
package app.proto;

public class ProtoFunction {
}
