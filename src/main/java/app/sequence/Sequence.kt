package app.sequence

interface Sequence<out T> {
    operator fun iterator(): Iterator<T>
}
