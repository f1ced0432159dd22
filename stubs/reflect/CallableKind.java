// Stand-in for kotlin-reflect's callable member kind.
package reflect;

public interface CallableKind {
}
