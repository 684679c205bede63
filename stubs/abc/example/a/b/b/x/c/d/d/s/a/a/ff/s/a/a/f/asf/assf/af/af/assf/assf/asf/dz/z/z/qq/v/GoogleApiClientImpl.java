package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Stand-in for the Play services client implementation: the {@link ApiClient2} that
 * {@link ApiClient2.Builder#build()} returns. connect() has each API's client connect; once all
 * have, every {@link ApiClient2.ConnectionCallbacks} gets onConnected with the clients' hints; if
 * one fails, all are disconnected and every {@link ApiClient2.OnConnectionFailedListener} gets
 * the failure. The clients report on the looper.
 */
public class GoogleApiClientImpl extends ApiClient2 {
    private final Map<Api.AnyClientKey, Api.Client> clients;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> connectionFailedListeners;
    private final List<ClientCallbacks> clientCallbacks;
    /** The callbacks of the clients still connecting. */
    private final Set<ClientCallbacks> pending = new HashSet<>();
    private final Bundle connectionHint = new Bundle();
    private ConnectionResult connectionResult;
    private boolean connected;

    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings clientSettings,
                               ApiAvailability apiAvailability,
                               Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> signInClientBuilder,
                               Map<Api<?>, Boolean> apisWithOptions, List<ConnectionCallbacks> connectionCallbacks,
                               List<OnConnectionFailedListener> connectionFailedListeners,
                               Map<Api.AnyClientKey, Api.Client> clients, int clientId, int maxPriority,
                               List<ClientCallbacks> clientCallbacks, boolean autoConnect) {
        // The lock, availability, sign-in builder, priority and client id are ignored here; Play
        // services' implementation guards its state with the lock.
        this.clients = clients;
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
        this.connectionFailedListeners = new ArrayList<>(connectionFailedListeners);
        this.clientCallbacks = clientCallbacks;
        for (ClientCallbacks callbacks : clientCallbacks)
            callbacks.setOwner(this);
        if (autoConnect)
            connect();
    }

    /**
     * Returns the highest priority among the clients (those that sign in only if includeSignIn),
     * or 0 if none counts.
     */
    public static int computeMaxPriority(Iterable<Api.Client> clients, boolean includeSignIn) {
        Integer max = null;
        for (Api.Client client : clients) {
            if (includeSignIn || !client.requiresSignIn())
                max = max == null ? client.getPriority() : Math.max(max, client.getPriority());
        }
        return max == null ? 0 : max;
    }

    @Override
    public void connect() {
        if (connected || !pending.isEmpty())
            return;
        connectionResult = null;
        pending.addAll(clientCallbacks);
        for (Api.Client client : clients.values())
            client.connect();
    }

    @Override
    public void disconnect() {
        pending.clear();
        connected = false;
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
        return connected;
    }

    /**
     * Returns how the last connection attempt ended, or null while it has not.
     */
    @Override
    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    @Override
    public void addConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListeners.add(listener);
    }

    @Override
    public void removeConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListeners.remove(listener);
    }

    /**
     * Signs out: disconnects every client; the result is already set.
     */
    @Override
    public PendingResult<Status> revokeAccess() {
        disconnect();
        return completed(this, Status.RESULT_SUCCESS);
    }

    /** A pending result already completed with the result. */
    private static <R extends Result> PendingResult<R> completed(ApiClient2 client, R result) {
        ImmediateResults.ImmediatePendingResult<R> pending = new ImmediateResults.ImmediatePendingResult<>(client, result);
        pending.setResult(result);
        return pending;
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args) {
        writer.append(prefix).append("GoogleApiClientImpl: connected=").append(String.valueOf(connected))
                .append(" result=").println(connectionResult == null ? "none" : connectionResult.getErrorCode());
    }

    /** A client has connected; once all have, the connection callbacks get the hint. */
    void onClientConnected(ClientCallbacks callbacks, Bundle hint) {
        if (!pending.remove(callbacks))
            return;
        connectionHint.putAll(hint);
        if (pending.isEmpty()) {
            connected = true;
            connectionResult = new ConnectionResult(ConnectionResult.SUCCESS);
            for (ConnectionCallbacks listener : connectionCallbacks)
                listener.onConnected(connectionHint);
        }
    }

    /** A client has failed: the attempt ends and every failure listener gets the result. */
    void onClientFailed(ClientCallbacks callbacks, ConnectionResult result) {
        if (!pending.contains(callbacks))
            return;
        disconnect();
        connectionResult = result;
        for (OnConnectionFailedListener listener : connectionFailedListeners)
            listener.onConnectionFailed(result);
    }
}
