// Stand-in for kotlin-reflect's function descriptor copy builder (obfuscated s4.u_2): the setters, each returning the builder, and build().
package s4;

import java.util.List;

import app.annotations.Annotations;
import app.types.TypeRef;

public interface u_2 {
    u_2 a(p_2 visibility);

    u_2 b(List list);

    v_2 build();

    u_2 c(Annotations annotations);

    u_2 e(q5.f_2 name);

    u_2 f(c kind);

    u_2 g(z_2 modality);

    u_2 h(l_2 owner);

    u_2 i();

    u_2 j();

    u_2 k();

    u_2 l();

    u_2 m(q0 substitution);

    u_2 n();

    u_2 o(TypeRef returnType);

    u_2 p();
}
