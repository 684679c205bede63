package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' per-client callbacks: one API's client reports to these, and they
 * pass the report on to the {@link GoogleApiClientImpl} that owns the client.
 */
public final class ClientCallbacks implements ApiClient2.ConnectionCallbacks, ApiClient2.OnConnectionFailedListener {
    private GoogleApiClientImpl owner;

    public ClientCallbacks(Api<?> api, boolean hasClientOptions) {
    }

    void setOwner(GoogleApiClientImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        owner.onClientConnected(this, connectionHint);
    }

    /** The stand-in clients never suspend a connection. */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        owner.onClientFailed(this, result);
    }
}
