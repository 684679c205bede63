package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play services' client settings: the fixed options every client of one
 * {@link ApiClient2} is built with. The stand-in clients read only the per-API options.
 */
public final class ClientSettings {
    private final Map<Api<?>, ClientOptions> clientOptionsMap;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientOptions> clientOptionsMap, int signInMode,
                          View viewForPopups, String packageName, String clientClassName, SignInOptions signInOptions) {
        // Drops all but the options map, unlike Play services.
        this.clientOptionsMap = clientOptionsMap;
    }

    /**
     * Returns the options of the APIs that have any, by API.
     */
    public Map<Api<?>, ClientOptions> getClientOptionsMap() {
        return clientOptionsMap;
    }
}
