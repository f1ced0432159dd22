package app.types;

import java.util.List;

import app.annotations.Annotations;
import app.checker.KotlinTypeRefiner;
import app.scopes.MemberScope;

/**
 * A type as the type model sees it: constructor, arguments, nullability, annotations and scope.
 */
public abstract class TypeRef {
    public abstract Annotations getAnnotations();

    public abstract List getArguments();

    public abstract TypeConstructor getConstructor();

    public abstract boolean isMarkedNullable();

    public abstract MemberScope getMemberScope();

    public abstract UnwrappedType unwrap();

    public abstract TypeRef refine(KotlinTypeRefiner kotlinTypeRefiner);
}
