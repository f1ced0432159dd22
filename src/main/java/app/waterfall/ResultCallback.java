/*
 * Receives the outcome of a load: true when an ad is ready, false on failure.
 */
package app.waterfall;

public interface ResultCallback {
    void onResult(boolean success);
}
