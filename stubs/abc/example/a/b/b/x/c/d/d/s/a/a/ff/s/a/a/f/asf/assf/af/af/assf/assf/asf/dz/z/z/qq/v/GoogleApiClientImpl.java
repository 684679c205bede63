package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;

/**
 * Stand-in for the Play services client implementation: the {@link ApiClient2} that
 * {@link ApiClient2.Builder#build()} returns. connect() has each API's client connect; once all
 * have, every {@link ApiClient2.ConnectionCallbacks} gets onConnected with the clients' hints
 * merged; if one fails, all clients are disconnected and every
 * {@link ApiClient2.OnConnectionFailedListener} gets the failure. Callbacks run on the looper.
 */
public class GoogleApiClientImpl extends ApiClient2 {
    private final Context context;
    private final Lock lock;
    private final Looper looper;
    private final Handler handler;
    private final ClientSettings clientSettings;
    private final ApiAvailability apiAvailability;
    private final Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder;
    private final Map<Api<?>, Boolean> apisWithOptions;
    private final List<ConnectionCallbacks> connectionCallbacks = new CopyOnWriteArrayList<>();
    private final List<OnConnectionFailedListener> connectionFailedListeners = new CopyOnWriteArrayList<>();
    private final Map<Api.AnyClientKey, Api.Client> clients;
    private final int clientId;
    private final int maxPriority;
    private final List<ClientCallbacks> clientCallbacks;

    /** The callbacks of the clients still connecting. */
    private final Set<ClientCallbacks> pending = new HashSet<>();
    private Bundle connectionHint;
    private boolean connecting;
    private boolean connected;
    private ConnectionResult connectionResult;

    /**
     * @param apisWithOptions For each API, true if the settings carry client options for it.
     * @param clients         The APIs' clients, by client key.
     * @param clientId        The auto-manage ID, or -1.
     * @param clientCallbacks The callbacks each client was built with; they report to this client.
     * @param autoConnect     True to connect at once.
     */
    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings,
                               ApiAvailability apiAvailability,
                               Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder,
                               Map<Api<?>, Boolean> apisWithOptions, List<ConnectionCallbacks> connectionCallbacks,
                               List<OnConnectionFailedListener> connectionFailedListeners,
                               Map<Api.AnyClientKey, Api.Client> clients, int clientId, int maxPriority,
                               List<ClientCallbacks> clientCallbacks, boolean autoConnect) {
        this.context = context;
        this.lock = lock;
        this.looper = looper;
        this.handler = new Handler(looper);
        this.clientSettings = clientSettings;
        this.apiAvailability = apiAvailability;
        this.signInClientBuilder = signInClientBuilder;
        this.apisWithOptions = apisWithOptions;
        for (ConnectionCallbacks callbacks : connectionCallbacks)
            addIfAbsent(this.connectionCallbacks, callbacks);
        for (OnConnectionFailedListener listener : connectionFailedListeners)
            addIfAbsent(this.connectionFailedListeners, listener);
        this.clients = new LinkedHashMap<>(clients);
        this.clientId = clientId;
        this.maxPriority = maxPriority;
        this.clientCallbacks = new ArrayList<>(clientCallbacks);
        for (ClientCallbacks callbacks : this.clientCallbacks)
            callbacks.setOwner(this);
        if (autoConnect)
            connect();
    }

    /**
     * Returns the highest priority among the clients, or 0 if none counts.
     *
     * @param includeSignIn Whether clients that do the sign-in count.
     */
    public static int computeMaxPriority(Iterable<Api.Client> clients, boolean includeSignIn) {
        int max = Integer.MIN_VALUE;
        boolean any = false;
        for (Api.Client client : clients) {
            if (!includeSignIn && client.requiresSignIn())
                continue;
            max = Math.max(max, client.getPriority());
            any = true;
        }
        return any ? max : 0;
    }

    @Override
    public void connect() {
        lock.lock();
        try {
            if (connecting || connected)
                return;
            connecting = true;
            connectionResult = null;
            connectionHint = new Bundle();
            pending.clear();
            pending.addAll(clientCallbacks);
        } finally {
            lock.unlock();
        }
        for (Api.Client client : clients.values()) {
            // A client that fails at once ends the attempt; the rest are not started.
            if (!isConnecting())
                break;
            client.connect();
        }
    }

    @Override
    public void disconnect() {
        lock.lock();
        try {
            connecting = false;
            connected = false;
            connectionResult = null;
            pending.clear();
        } finally {
            lock.unlock();
        }
        for (Api.Client client : clients.values())
            client.disconnect();
    }

    @Override
    public void reconnect() {
        disconnect();
        connect();
    }

    @Override
    public boolean isConnected() {
        lock.lock();
        try {
            return connected;
        } finally {
            lock.unlock();
        }
    }

    private boolean isConnecting() {
        lock.lock();
        try {
            return connecting;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns how the last connection attempt ended, or null while none has ended since the last
     * connect() or disconnect().
     */
    @Override
    public ConnectionResult getConnectionResult() {
        lock.lock();
        try {
            return connectionResult;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Looper getLooper() {
        return looper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <C extends Api.Client> C getClient(Api.ClientKey<C> key) {
        C client = (C) clients.get(key);
        if (client == null)
            throw new IllegalArgumentException("Appropriate Api was not requested.");
        return client;
    }

    @Override
    public void addConnectionFailedListener(OnConnectionFailedListener listener) {
        addIfAbsent(connectionFailedListeners, listener);
    }

    @Override
    public void removeConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListeners.remove(listener);
    }

    /**
     * Signs out: disconnects every client. The result is already set: success, or
     * SIGN_IN_REQUIRED if the client was not connected.
     */
    @Override
    public PendingResult<Status> revokeAccess() {
        if (!isConnected())
            return ImmediateResults.immediatePendingResult(new Status(ConnectionResult.SIGN_IN_REQUIRED, "Not signed in"), this);
        disconnect();
        return completed(this, Status.RESULT_SUCCESS);
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        lock.lock();
        try {
            writer.append(prefix).append("GoogleApiClientImpl: connected=").append(String.valueOf(connected))
                    .append(" connecting=").append(String.valueOf(connecting))
                    .append(" clientId=").append(String.valueOf(clientId))
                    .append(" result=").println(connectionResult);
        } finally {
            lock.unlock();
        }
        for (ClientCallbacks callbacks : clientCallbacks) {
            Api.Client client = clients.get(callbacks.getApi().getClientKey());
            writer.append(prefix).append("  ").append(callbacks.getApi().getName())
                    .append(": connected=").println(client != null && client.isConnected());
        }
    }

    /**
     * A client has connected; once all have, the connection callbacks get the merged hint.
     */
    void onClientConnected(final ClientCallbacks callbacks, final Bundle hint) {
        if (!onLooper(() -> onClientConnected(callbacks, hint)))
            return;
        Bundle done;
        lock.lock();
        try {
            if (!connecting || !pending.remove(callbacks))
                return;
            if (hint != null)
                connectionHint.putAll(hint);
            done = finishIfDone();
        } finally {
            lock.unlock();
        }
        if (done != null)
            deliverConnected(done);
    }

    /**
     * A client has failed: the attempt ends, all clients are disconnected and every failure
     * listener gets the result.
     */
    void onClientFailed(final ClientCallbacks callbacks, final ConnectionResult result) {
        if (!onLooper(() -> onClientFailed(callbacks, result)))
            return;
        lock.lock();
        try {
            if (!connecting || !pending.contains(callbacks))
                return;
            connecting = false;
            pending.clear();
            connectionResult = result;
        } finally {
            lock.unlock();
        }
        for (Api.Client client : clients.values())
            client.disconnect();
        for (OnConnectionFailedListener listener : connectionFailedListeners)
            listener.onConnectionFailed(result);
    }

    /**
     * A connected client has lost its connection: all clients are disconnected and the
     * connection callbacks told.
     */
    void onClientSuspended(final ClientCallbacks callbacks, final int cause) {
        if (!onLooper(() -> onClientSuspended(callbacks, cause)))
            return;
        lock.lock();
        try {
            if (!connected)
                return;
            connected = false;
            connectionResult = null;
        } finally {
            lock.unlock();
        }
        for (Api.Client client : clients.values())
            client.disconnect();
        for (ConnectionCallbacks listener : connectionCallbacks)
            listener.onConnectionSuspended(cause);
    }

    /**
     * Returns true if on the looper's thread; else posts the task there and returns false.
     */
    private boolean onLooper(Runnable task) {
        if (Looper.myLooper() == looper)
            return true;
        handler.post(task);
        return false;
    }

    /**
     * Under the lock: if no client is left connecting, marks this connected and returns the hint.
     */
    private Bundle finishIfDone() {
        if (!pending.isEmpty())
            return null;
        connecting = false;
        connected = true;
        connectionResult = ConnectionResult.RESULT_SUCCESS;
        return connectionHint;
    }

    private void deliverConnected(Bundle hint) {
        for (ConnectionCallbacks listener : connectionCallbacks)
            listener.onConnected(hint);
    }

    /**
     * Returns a pending result already completed with the result.
     */
    private static <R extends Result> PendingResult<R> completed(ApiClient2 client, R result) {
        ImmediateResults.ImmediatePendingResult<R> pending = new ImmediateResults.ImmediatePendingResult<>(client, result);
        pending.d(result);
        return pending;
    }

    private static <T> void addIfAbsent(List<T> list, T item) {
        if (item != null && !list.contains(item))
            list.add(item);
    }
}
