package markers;

// Marks iterators written for Kotlin's read-only Iterator.
public interface IteratorMarker {
}
