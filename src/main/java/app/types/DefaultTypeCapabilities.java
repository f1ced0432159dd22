package app.types;

/**
 * Capabilities that change nothing: no type is transformed.
 */
public class DefaultTypeCapabilities extends TypeCapabilities {
    @Override
    public TypeSnapshot transformType(TypeRef type) {
        return null;
    }
}
