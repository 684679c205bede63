package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.ArrayMap;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.common.base.Preconditions;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract client contract; most optional operations throw UnsupportedOperationException unless a
 * subclass overrides them.
 */
public abstract class ApiClient2 {
    /**
     * Keys are held weakly, so a built client drops out of this set once nothing else references
     * it.
     */
    private static final Set<ApiClient2> activeClients = Collections.newSetFromMap(new WeakHashMap<ApiClient2, Boolean>());

    /**
     * Returns the set of all clients created by a {@link Builder}.
     */
    public static Set<ApiClient2> getAllClients() {
        // Returns the live backing set, not a copy; it shrinks as clients are collected and grows
        // with each build().
        synchronized (activeClients) {
            return activeClients;
        }
    }


    public ApiClient2() {
    }

    /**
     * Builder class to help populate the variables needed to create a client.
     * Once set up, a client can be retrieved by calling {@link #build()}.
     */
    public static final class Builder {
        private final Set<Scope> scopes;
        private final Set<Scope> implicitScopes;
        private final Map<Api<?>, ClientOptions> clientOptionsMap;
        private int signInMode;
        private OnConnectionFailedListener connectionFailedListener;
        private Looper looper;
        private View view;
        private String packageName;
        private String clientClassName;
        private int clientId;
        private LifecycleFragment lifecycleFragment;
        private final Context mContext;
        private final Map<Api<?>, Api.ApiOptions> apiOptions;

        private Account account;
        private ApiAvailability apiAvailability;
        private Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
        private final ArrayList<ConnectionCallbacks> connectionCallbacks;
        private final ArrayList<OnConnectionFailedListener> connectionFailedCallbacks;

        /**
         * Creates a {@link ClientSettings} which includes all the static options and parameters used to create the client.
         */
        public final ClientSettings createClientSettings() {
            // Falls back to the default sign-in options unless the sign-in API was added through
            // addApi.
            SignInOptions signInOptions = SignInOptions.DEFAULT_OPTIONS;
            if (apiOptions.containsKey(Auth.SIGN_IN_API)) {
                signInOptions = (SignInOptions) apiOptions.get(Auth.SIGN_IN_API);
            }

            return new ClientSettings(account, scopes, clientOptionsMap, signInMode, view, packageName, clientClassName, signInOptions);
        }

        /**
         * Creates a client with the options provided to the builder.
         *
         * @throws IllegalStateException if addApi is never called.
         */
        public final ApiClient2 build() {
            // Throws IllegalStateException when no API was added.
            Preconditions.checkState(!apiOptions.isEmpty(), "must call addApi() to add at least one API");
            ClientSettings clientSettings = createClientSettings();
            Api<?> api = null;
            Map clientOptions = clientSettings.getClientOptionsMap();
            Map apisWithOptions = new ArrayMap<>();
            Map clients = new ArrayMap<>();
            ArrayList<ClientCallbacks> clientCallbacksList = new ArrayList<>();
            boolean enableDefaultAccount = false;

            // After this loop, api holds the one added API whose client requires sign-in, or null
            // if none does.
            for (Api<?> api2 : apiOptions.keySet()) {
                Api.ApiOptions apiOptions = this.apiOptions.get(api2);
                // True only when the settings carry client options for this API.
                boolean hasOptions = clientOptions.get(api2) != null;
                apisWithOptions.put(api2, hasOptions);
                ClientCallbacks clientCallbacks = new ClientCallbacks(api2, hasOptions);
                clientCallbacksList.add(clientCallbacks);
                Api.AbstractClientBuilder abstractClientBuilder = api2.getClientBuilder();

                // The same ClientCallbacks instance serves as both the connection and the failure
                // listener for this client.
                Api.Client client = abstractClientBuilder.buildClient(mContext, looper, clientSettings, apiOptions, clientCallbacks, clientCallbacks);
                clients.put(api2.getClientKey(), client);

                // When several priority-1 builders are present, the last one visited decides
                // enableDefaultAccount: true only if that API was added with options.
                if (abstractClientBuilder.getPriority() == 1) {
                    enableDefaultAccount = (apiOptions != null);
                }

                // Only one added API may require sign-in
                if (client.requiresSignIn()) {
                    // A second API requiring sign-in is rejected, naming both APIs.
                    if (api != null) {
                        throw new IllegalStateException(api2.getName() + " cannot be used with " + api.getName());
                    }
                } else {
                    // Resetting api2 makes the assignment below keep the previously found sign-in
                    // API.
                    api2 = api;
                }

                api = api2;
            }

            // When a sign-in API is present, the account and scopes must come from the sign-in
            // options, not from this builder.
            if (api != null) {
                if (enableDefaultAccount) {
                    throw new IllegalStateException("With using " + api.getName() + ", GamesOptions can only be specified within GoogleSignInOptions.Builder");
                }

                Preconditions.checkState(this.account == null, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", api.getName());
                // Passes only if the builder's scopes are exactly those implied by the added APIs.
                Preconditions.checkState(this.scopes.equals(this.implicitScopes), "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", api.getName());
            }

            GoogleApiClientImpl googleApiClientImpl =
                    new GoogleApiClientImpl(mContext, new ReentrantLock(), looper, clientSettings, apiAvailability, clientBuilder, apisWithOptions, connectionCallbacks, connectionFailedCallbacks, clients, clientId, GoogleApiClientImpl.computeMaxPriority(clients.values(), true), clientCallbacksList, false);

            // Registration happens under the set's lock, matching getAllClients.
            synchronized (activeClients) {
                activeClients.add(googleApiClientImpl);
            }

            // clientId stays -1 unless enableAutoManage was called, so only auto-managed clients
            // are handed to the lifecycle manager.
            if (clientId >= 0)
                LifecycleManager.get(lifecycleFragment).addAutoManageClient(clientId, googleApiClientImpl, connectionFailedListener);

            return googleApiClientImpl;
        }

        /**
         * Constructs a Builder associated with a Context.
         *
         * @param context The Context to be associated with the client.
         */
        public Builder(Context context) {
            this.scopes = new HashSet<>();
            this.implicitScopes = new HashSet<>();
            this.clientOptionsMap = new ArrayMap<>();
            this.apiOptions = new ArrayMap<>();
            // -1 marks auto-management as off; enableAutoManage accepts only non-negative IDs.
            this.clientId = -1;
            this.apiAvailability = ApiAvailability.getInstance();
            this.clientBuilder = Auth.DEFAULT_BUILDER;
            this.connectionCallbacks = new ArrayList<>();
            this.connectionFailedCallbacks = new ArrayList<>();
            this.mContext = context;
            // Callbacks use the main looper unless setHandler replaces it.
            this.looper = context.getMainLooper();
            this.packageName = context.getPackageName();
            // Records the concrete class of the Context passed in, such as an activity subclass.
            this.clientClassName = context.getClass().getName();
        }

        /**
         * Adds an Api that needs no options and requests its implied scopes.
         *
         * @param api The Api to add.
         * @return This builder object.
         */
        public final Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            Preconditions.checkNotNull(api, "Api must not be null");
            // A null value still registers the API; build() checks for emptiness by key.
            this.apiOptions.put(api, null);
            // The scope provider receives null because this API takes no options.
            List<Scope> impliedScopes = api.getScopeProvider().getScopes(null);
            // Both sets receive the same scopes, which keeps them equal for the check in build().
            this.implicitScopes.addAll(impliedScopes);
            this.scopes.addAll(impliedScopes);

            return this;
        }

        /**
         * Adds an Api with its options and requests its implied scopes.
         *
         * @param api     The Api to add.
         * @param options The Api specific options.
         * @return This builder object.
         */
        public final <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
            Preconditions.checkNotNull(api, "Api must not be null");
            Preconditions.checkNotNull(options, "Null options are not permitted for this Api");
            // Adding the same API again replaces its options, but scopes from the earlier call
            // remain in both sets.
            this.apiOptions.put(api, options);

            List<Scope> impliedScopes = api.getScopeProvider().getScopes(options);
            this.implicitScopes.addAll(impliedScopes);
            this.scopes.addAll(impliedScopes);

            return this;
        }

        /**
         * Adds a listener to register for connection and disconnection callbacks.
         *
         * @param listener The listener for connection callbacks.
         * @return This builder object.
         */
        public final Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            Preconditions.checkNotNull(listener, "Listener must not be null");
            this.connectionCallbacks.add(listener);
            return this;
        }

        /**
         * Sets a {@link Handler} whose looper is used by the client.
         *
         * @param handler The handler whose looper is used.
         * @return This builder object.
         */
        public final Builder setHandler(Handler handler) {
            Preconditions.checkNotNull(handler, "Handler must not be null");
            // Only the handler's looper is kept, not the handler itself.
            this.looper = handler.getLooper();
            return this;
        }

        /**
         * Enables lifecycle management of the client through the given activity.
         *
         * @param lifecycleActivity  The FragmentActivity that uses this client.
         * @param clientId           The ID to associate with the client; must be non-negative.
         * @param unresolvedListener A listener to register for connection failures.
         * @return This builder object.
         */
        public final Builder enableAutoManage(FragmentActivity lifecycleActivity, int clientId, OnConnectionFailedListener unresolvedListener) {
            // The fragment is created before the ID check, but the builder's fields change only
            // after the check passes.
            LifecycleFragment fragment = new LifecycleFragment(lifecycleActivity);
            Preconditions.checkState(clientId >= 0, "clientId must be non-negative");
            this.clientId = clientId;
            this.connectionFailedListener = unresolvedListener;
            this.lifecycleFragment = fragment;
            return this;
        }

        /**
         * Enables lifecycle management of the client through the given activity, using client ID 0.
         *
         * @param lifecycleActivity  The FragmentActivity that uses this client.
         * @param unresolvedListener A listener to register for connection failures.
         * @return This builder object.
         */
        public final Builder enableAutoManage(FragmentActivity lifecycleActivity, OnConnectionFailedListener unresolvedListener) {
            // Uses client ID 0, so two such calls for one activity share the same ID.
            return enableAutoManage(lifecycleActivity, 0, unresolvedListener);
        }

        /**
         * Adds a listener to register for failed connection attempts.
         *
         * @param listener The listener for connection failures.
         * @return This builder object.
         */
        public final Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            Preconditions.checkNotNull(listener, "Listener must not be null");
            this.connectionFailedCallbacks.add(listener);
            return this;
        }
    }

    /**
     * The callback methods called by the client for connections.
     */
    public interface ConnectionCallbacks {
        /**
         * Called when the client is connected.
         *
         * @param connectionHint Bundle of data provided to clients.
         */
        public abstract void onConnected(Bundle connectionHint);

        /**
         * Called when the client connection is suspended.
         *
         * @param cause The reason for the disconnection.
         */
        public abstract void onConnectionSuspended(int cause);
    }

    /**
     * Listener for failed connection attempts.
     */
    public interface OnConnectionFailedListener {
        /**
         * Called when the client fails to connect.
         *
         * @param result Contains error data to find the reason for the connection failure.
         */
        public abstract void onConnectionFailed(ConnectionResult result);
    }

    public abstract void connect();

    public abstract void disconnect();
    public abstract void reconnect();

    /**
     * Throws unless a subclass overrides it.
     */
    public Context getContext() {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isConnected();

    public void stopAutoManage() {
        throw new UnsupportedOperationException();
    }

    public void reportSuspension(int cause) {
        throw new UnsupportedOperationException();
    }

    public abstract ConnectionResult getConnectionResult();

    /**
     * Gets a {@link Api.Client} for the given {@code ClientKey}. The type parameter has to work with
     * the generic type of that {@code ClientKey}.
     *
     * @param key The client key for the client to retrieve.
     * @param <C> The Api.Client type that is requested.
     * @return The {@link Api.Client} associated with {@code ClientKey}.
     */
    public <C extends Api.Client> C getClient(Api.ClientKey<C> key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns whether the given registration is registered with this client.
     *
     * @param registration The registration to check.
     * @return True if registered, False otherwise.
     */
    public boolean isRegistered(ClientRegistration registration) {
        throw new UnsupportedOperationException();
    }

    public abstract void addConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract void removeConnectionFailedListener(OnConnectionFailedListener listener);

    public abstract PendingResult<Status> revokeAccess();

    public <A extends Api.AnyClientKey, T extends ApiMethod<? extends Result, A>> T execute(T method) {
        throw new UnsupportedOperationException();
    }

    public abstract void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    /**
     * Adds a task callback.
     *
     * @param callback The TaskCallback to add.
     */
    public void addTaskCallback(TaskCallback callback) {
        throw new UnsupportedOperationException();
    }

    public void removeTaskCallback(TaskCallback callback) {
        throw new UnsupportedOperationException();
    }
}
