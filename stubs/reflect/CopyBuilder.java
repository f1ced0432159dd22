// Stand-in for kotlin-reflect's function descriptor copy builder: the setters, each returning the builder, and build().
package reflect;

import java.util.List;

import app.annotations.Annotations;
import app.types.TypeRef;

public interface CopyBuilder {
    CopyBuilder setVisibility(Visibility visibility);

    CopyBuilder b(List list);

    FunctionDescriptor build();

    CopyBuilder setAdditionalAnnotations(Annotations annotations);

    CopyBuilder setName(Name name);

    CopyBuilder setKind(CallableKind kind);

    CopyBuilder setModality(Modality modality);

    CopyBuilder setOwner(DeclarationDescriptor owner);

    CopyBuilder i();

    CopyBuilder j();

    CopyBuilder k();

    CopyBuilder l();

    CopyBuilder setSubstitution(TypeSubstitution substitution);

    CopyBuilder n();

    CopyBuilder setReturnType(TypeRef returnType);

    CopyBuilder p();
}
