package app.types;

import app.annotations.Annotations;

/**
 * Default hooks return inputs unchanged and report neither dynamic nor raw. Only transformType
 * must be supplied.
 */
public abstract class TypeCapabilities {
    public static final DefaultTypeCapabilities DEFAULT = new DefaultTypeCapabilities();

    /**
     * True for DefaultTypeCapabilities and any subclass of it.
     */
    public boolean isDefault() {
        return this instanceof DefaultTypeCapabilities;
    }

    public boolean isDynamic() {
        return false;
    }

    public boolean isRaw() {
        return false;
    }

    public Annotations normalizeAnnotations(Annotations annotations) {
        return annotations;
    }

    public TypeRef transformTopLevel(TypeRef topLevelType, TypePosition position) {
        return topLevelType;
    }

    public abstract TypeSnapshot transformType(TypeRef type);
}
