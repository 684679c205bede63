package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Play services' auto-manage support: keeps the clients built with
 * {@link ApiClient2.Builder#enableAutoManage} for one activity, gives each its failure listener
 * and disconnects them when the activity stops. It never connects them: the app does.
 */
public final class LifecycleManager {
    private final Map<Integer, ApiClient2> clients = new LinkedHashMap<>();

    public static LifecycleManager get(LifecycleFragment fragment) {
        return fragment.manager;
    }

    public void addAutoManageClient(int clientId, ApiClient2 client, ApiClient2.OnConnectionFailedListener listener) {
        // A reused id overwrites here; Play services throws instead.
        clients.put(clientId, client);
        if (listener != null)
            client.addConnectionFailedListener(listener);
    }

    void onStop() {
        for (ApiClient2 client : clients.values())
            client.disconnect();
    }
}
