package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Play services' client settings: the fixed options every client of one
 * {@link ApiClient2} is built with.
 */
public final class ClientSettings {
    private final Account account;
    private final Set<Scope> scopes;
    private final Map<Api<?>, ClientOptions> clientOptionsMap;
    private final int signInMode;
    private final View viewForPopups;
    private final String packageName;
    private final String clientClassName;
    private final SignInOptions signInOptions;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientOptions> clientOptionsMap, int signInMode,
                          View viewForPopups, String packageName, String clientClassName, SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes == null ? Collections.<Scope>emptySet() : Collections.unmodifiableSet(new HashSet<>(scopes));
        this.clientOptionsMap = clientOptionsMap == null ? Collections.<Api<?>, ClientOptions>emptyMap() : clientOptionsMap;
        this.signInMode = signInMode;
        this.viewForPopups = viewForPopups;
        this.packageName = packageName;
        this.clientClassName = clientClassName;
        this.signInOptions = signInOptions;
    }

    /**
     * Returns the account set on the builder, or null.
     */
    public Account getAccount() {
        return account;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    /**
     * Returns the options of the APIs that have any, by API.
     */
    public Map<Api<?>, ClientOptions> getClientOptionsMap() {
        return clientOptionsMap;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }
}
