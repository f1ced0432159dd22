package app.checker;

/**
 * Refines types for a module; AbbreviatedType takes it and ignores it.
 */
public class KotlinTypeRefiner {
}
