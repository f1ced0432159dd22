package app.names

/** A fully qualified name, compared by its text. */
data class FqName(val name: String) {
    override fun toString() = name
}
