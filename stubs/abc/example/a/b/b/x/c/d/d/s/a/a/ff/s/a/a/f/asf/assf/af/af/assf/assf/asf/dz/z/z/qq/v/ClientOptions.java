package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play services' per-API client options: the scopes one API asks for on top of the
 * client's.
 */
public final class ClientOptions {
    private final Set<Scope> scopes;

    public ClientOptions(Set<Scope> scopes) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }

    public Set<Scope> getScopes() {
        return scopes;
    }
}
