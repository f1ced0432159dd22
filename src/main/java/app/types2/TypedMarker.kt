package app.types2

/** Marks a type that ItemTypeFilter accepts. */
interface TypedMarker
