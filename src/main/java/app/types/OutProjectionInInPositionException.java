package app.types;

/**
 * Checked exception with a fixed message and no cause.
 */
public final class OutProjectionInInPositionException extends Exception {
    public OutProjectionInInPositionException() {
        super("Out-projection in in-position");
    }
}
