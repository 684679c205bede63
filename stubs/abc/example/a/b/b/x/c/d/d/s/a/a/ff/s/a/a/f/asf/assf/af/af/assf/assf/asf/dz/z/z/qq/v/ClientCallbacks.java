package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' per-client callbacks: one API's client reports to these, and they
 * pass the report on to the {@link GoogleApiClientImpl} that owns the client.
 */
public final class ClientCallbacks implements ApiClient2.ConnectionCallbacks, ApiClient2.OnConnectionFailedListener {
    private final Api<?> api;
    private final boolean hasClientOptions;
    private GoogleApiClientImpl owner;

    /**
     * @param api              The API whose client reports here.
     * @param hasClientOptions True if the client settings carry client options for the API.
     */
    public ClientCallbacks(Api<?> api, boolean hasClientOptions) {
        this.api = api;
        this.hasClientOptions = hasClientOptions;
    }

    public Api<?> getApi() {
        return api;
    }

    public boolean hasClientOptions() {
        return hasClientOptions;
    }

    /**
     * Sets the client that receives the reports; called by the GoogleApiClientImpl constructor.
     */
    void setOwner(GoogleApiClientImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (owner != null)
            owner.onClientConnected(this, connectionHint);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (owner != null)
            owner.onClientSuspended(this, cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (owner != null)
            owner.onClientFailed(this, result);
    }
}
