package app.state;

// A holder of a value whose updates are published.
public interface StateFlow {
}
