package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' auto-manage support: keeps the clients built with
 * {@link ApiClient2.Builder#enableAutoManage} for one activity and disconnects them when the
 * activity stops. It never connects them: the app does.
 */
public final class LifecycleManager {
    private final Map<Integer, ApiClient2> clients = new LinkedHashMap<>();
    private final Map<Integer, ApiClient2.OnConnectionFailedListener> listeners = new LinkedHashMap<>();

    private LifecycleManager() {
    }

    /**
     * Returns the manager of the fragment, making it on first use.
     */
    public static LifecycleManager get(LifecycleFragment fragment) {
        Preconditions.checkNotNull(fragment, "fragment must not be null");
        synchronized (fragment) {
            if (fragment.manager == null)
                fragment.manager = new LifecycleManager();
            return fragment.manager;
        }
    }

    /**
     * Manages the client: the listener is told of its connection failures, and the client is
     * disconnected when the activity stops. A client already managed under the ID is let go.
     *
     * @param listener May be null.
     */
    public synchronized void addAutoManageClient(int clientId, ApiClient2 client, ApiClient2.OnConnectionFailedListener listener) {
        Preconditions.checkNotNull(client, "client must not be null");
        Preconditions.checkState(clientId >= 0, "clientId must be non-negative");
        removeAutoManageClient(clientId);
        clients.put(clientId, client);
        if (listener != null) {
            listeners.put(clientId, listener);
            client.addConnectionFailedListener(listener);
        }
    }

    /**
     * Stops managing the client with the ID, if any, and removes its listener.
     */
    public synchronized void removeAutoManageClient(int clientId) {
        ApiClient2 client = clients.remove(clientId);
        ApiClient2.OnConnectionFailedListener listener = listeners.remove(clientId);
        if (client != null && listener != null)
            client.removeConnectionFailedListener(listener);
    }

    void onStop() {
        for (ApiClient2 client : snapshot())
            client.disconnect();
    }

    void onDestroy() {
        onStop();
        synchronized (this) {
            for (Integer clientId : new ArrayList<>(clients.keySet()))
                removeAutoManageClient(clientId);
        }
    }

    private synchronized List<ApiClient2> snapshot() {
        return new ArrayList<>(clients.values());
    }
}
