// Stand-in for kotlin-reflect's type enhancement SimpleResult: a Result whose type is simple.
package reflect;

import app.types.SimpleType;

public final class SimpleResult extends Result {
    public final SimpleType simpleType;

    public SimpleResult(SimpleType simpleType, int subtreeSize, boolean wereChanges) {
        super(simpleType, subtreeSize, wereChanges);
        this.simpleType = simpleType;
    }
}
