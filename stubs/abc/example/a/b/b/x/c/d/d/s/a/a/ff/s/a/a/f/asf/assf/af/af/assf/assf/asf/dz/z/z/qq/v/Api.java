package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play services Api: names an API that can be added to an {@link ApiClient2},
 * with the builder that makes its client and the key the client is stored under.
 *
 * @param <O> The options the API takes.
 */
public final class Api<O extends Api.ApiOptions> {
    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        // No null checks here; Play services' Api throws on a null client builder or key.
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public AbstractClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    public ClientKey<?> getClientKey() {
        return clientKey;
    }

    /**
     * Returns what gives the scopes this API implies for its options: its client builder.
     */
    public ScopeProvider<O> getScopeProvider() {
        return clientBuilder;
    }

    /**
     * Options an API takes; an API's options type says whether they are needed.
     */
    public interface ApiOptions {
        /**
         * Options that must be given, with {@code addApi(api, options)}.
         */
        public interface HasOptions extends ApiOptions {
        }

        /**
         * Options that are not needed: such an API is added with {@code addApi(api)}.
         */
        public interface NotRequiredOptions extends ApiOptions {
        }

        /**
         * The options type of an API that takes none.
         */
        public static final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }

    /**
     * Gives the scopes an API implies for the given options (null for an API without options).
     */
    public interface ScopeProvider<O> {
        List<Scope> getScopes(O options);
    }

    /**
     * Makes the client of an API. The client reports its connection to the callbacks it is built
     * with, on the given looper.
     */
    public abstract static class AbstractClientBuilder<T extends Client, O> implements ScopeProvider<O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings, O options,
                                      ApiClient2.ConnectionCallbacks connectionCallbacks,
                                      ApiClient2.OnConnectionFailedListener connectionFailedListener);

        /**
         * Returns the priority of the API; 1 is kept for games options (see {@link ApiClient2.Builder#build()}).
         */
        public abstract int getPriority();

        /**
         * Returns no scopes unless overridden.
         */
        @Override
        public List<Scope> getScopes(O options) {
            return Collections.emptyList();
        }
    }

    /**
     * The client of an API, connected by {@link ApiClient2#connect()}.
     */
    public interface Client {
        /**
         * Returns true if this client does the sign-in; only one such client may be in an ApiClient2.
         */
        boolean requiresSignIn();

        /**
         * Starts connecting. The outcome goes to the callbacks the client was built with.
         */
        void connect();

        /**
         * Disconnects, dropping any connection in progress; no callback follows.
         */
        void disconnect();

        boolean isConnected();

        /**
         * Returns the priority of this client, 0 unless overridden.
         */
        default int getPriority() {
            return 0;
        }
    }

    /**
     * Any key a client can be stored under.
     */
    public static class AnyClientKey {
    }

    /**
     * The key a client of type C is stored under in its ApiClient2; compared by identity.
     */
    public static final class ClientKey<C extends Client> extends AnyClientKey {
    }
}
