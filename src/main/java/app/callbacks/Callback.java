package app.callbacks;

// Marker of the app's callback holders (ActivityCallback)
public interface Callback {
}
