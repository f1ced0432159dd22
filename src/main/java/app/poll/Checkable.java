package app.poll;

// A condition PollingTask waits for; finish(timedOut) is called once it holds or time is up.
public interface Checkable {
    boolean isSatisfied();

    void finish(boolean timedOut);
}
