package app.checker;

/**
 * Refines types for a module; each type refines its parts with it.
 */
public class KotlinTypeRefiner {
}
