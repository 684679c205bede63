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
 * {@link #KEY_IMAGE}; with no such account the failure listener gets
 * {@link ConnectionResult#SIGN_IN_REQUIRED}.
 */
public class SignInClient implements Api.Client {
    /** The account type signed in with. */
    public static final String ACCOUNT_TYPE = "com.google";
    /** Hint key of the user's stable ID, derived from the account name. */
    public static final String KEY_ID = "signin.id";
    /** Hint key of the account name. */
    public static final String KEY_NAME = "signin.name";
    /** Hint key of the user's photo URL; "" as the device holds no photo. */
    public static final String KEY_IMAGE = "signin.image";

    private final Context context;
    private final Handler handler;
    private final ApiClient2.ConnectionCallbacks connectionCallbacks;
    private final ApiClient2.OnConnectionFailedListener connectionFailedListener;
    private Account account;
    private boolean connecting;
    /** Counts connect and disconnect calls, so a sign-in overtaken by them is dropped. */
    private int attempt;

    public SignInClient(Context context, Looper looper, SignInOptions options,
                        ApiClient2.ConnectionCallbacks connectionCallbacks,
                        ApiClient2.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /**
     * Returns true: this is the client that signs in.
     */
    @Override
    public boolean requiresSignIn() {
        return true;
    }

    /**
     * Posts the sign-in to the looper, unless connected or connecting.
     */
    @Override
    public synchronized void connect() {
        if (connecting || account != null)
            return;
        connecting = true;
        final int current = ++attempt;
        handler.post(() -> signIn(current));
    }

    @Override
    public synchronized void disconnect() {
        connecting = false;
        account = null;
        attempt++;
    }

    @Override
    public synchronized boolean isConnected() {
        return account != null;
    }

    /**
     * Returns the signed-in account, or null.
     */
    public synchronized Account getAccount() {
        return account;
    }

    /**
     * Returns the user of the account as a connection hint.
     */
    public static Bundle toHint(Account account) {
        Bundle hint = new Bundle();
        hint.putString(KEY_ID, UUID.nameUUIDFromBytes(account.name.getBytes(StandardCharsets.UTF_8)).toString());
        hint.putString(KEY_NAME, account.name);
        hint.putString(KEY_IMAGE, "");
        return hint;
    }

    private void signIn(int current) {
        Account[] accounts;
        String error = "No Google account on this device";
        try {
            accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        } catch (SecurityException e) {
            accounts = new Account[0];
            error = "Accounts not readable: " + e.getMessage();
        }
        Account signedIn;
        synchronized (this) {
            if (!connecting || current != attempt)
                return;
            connecting = false;
            account = accounts.length > 0 ? accounts[0] : null;
            signedIn = account;
        }
        if (signedIn != null)
            connectionCallbacks.onConnected(toHint(signedIn));
        else
            connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, error));
    }
}
