package app.waterfall;

/**
 * Receives the outcome of a show request; false when nothing could be shown.
 */
public interface ShowCallback {
    void onShown(boolean success);
}
