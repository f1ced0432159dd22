// Stand-in for kotlin-reflect's type enhancement Result: the type, the qualifier indices it used, whether it changed.
package reflect;

import app.types.UnwrappedType;

public class Result {
    public final UnwrappedType type;
    public final int subtreeSize;
    public final boolean wereChanges;

    public Result(UnwrappedType type, int subtreeSize, boolean wereChanges) {
        this.type = type;
        this.subtreeSize = subtreeSize;
        this.wereChanges = wereChanges;
    }

}
