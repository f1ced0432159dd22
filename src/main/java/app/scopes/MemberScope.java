package app.scopes;

/**
 * The members a type gives access to.
 */
public interface MemberScope {
}
