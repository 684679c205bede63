package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the Play services sign-in client, the client of {@link Auth#SIGN_IN_API}. It signs
 * in with the first Google account the device holds, on its looper: on success the connection
 * callbacks get onConnected with the user under {@link #KEY_ID}, {@link #KEY_NAME} and
 * {@link #KEY_IMAGE}; with no such account the failure listener gets SIGN_IN_REQUIRED.
 */
public class SignInClient implements Api.Client {
    /** Hint key of the user's stable id, made from the account name. */
    public static final String KEY_ID = "signin.id";
    /** Hint key of the account name. */
    public static final String KEY_NAME = "signin.name";
    /** Hint key of the user's photo URL; "" as the device holds no photo. */
    public static final String KEY_IMAGE = "signin.image";

    private final Context context;
    private final Handler handler;
    private final ApiClient2.ConnectionCallbacks connectionCallbacks;
    private final ApiClient2.OnConnectionFailedListener connectionFailedListener;
    private boolean connected;

    public SignInClient(Context context, Looper looper, ApiClient2.ConnectionCallbacks connectionCallbacks,
                        ApiClient2.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /** Returns true: this is the client that signs in. */
    @Override
    public boolean requiresSignIn() {
        return true;
    }

    @Override
    public void connect() {
        handler.post(this::signIn);
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    private void signIn() {
        // Unlike Play services sign-in, this reads AccountManager directly; from API 26 it lists
        // only accounts visible to this app.
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        connected = true;
        Bundle hint = new Bundle();
        hint.putString(KEY_ID, UUID.nameUUIDFromBytes(accounts[0].name.getBytes(StandardCharsets.UTF_8)).toString());
        hint.putString(KEY_NAME, accounts[0].name);
        hint.putString(KEY_IMAGE, "");
        connectionCallbacks.onConnected(hint);
    }
}
