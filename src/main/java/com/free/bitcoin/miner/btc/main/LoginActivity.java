/*
 * Checks at start for a stored user id: with one it goes straight to MainActivity, otherwise it
 * shows the sign-in screen and builds a sign-in client tied to this activity. The button only
 * connects that client. onConnected stores the id, name and image from the connection hint with a
 * zero balance, sends a registration request without waiting for it and opens MainActivity, while
 * a failed connection shows a toast and leaves the screen up.
 */
package com.free.bitcoin.miner.btc.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.common.ConnectionResult;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ApiClient;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ApiClient2;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AppConstants;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.Auth;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefManager;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SignInClient;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SignInOptions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs the user in with the sign-in client, stores the user and opens MainActivity.
 * A user who is signed in already goes straight on.
 */
public class LoginActivity extends FragmentActivity implements ApiClient2.ConnectionCallbacks, ApiClient2.OnConnectionFailedListener {
    private PrefManager prefs;
    private ApiClient2 signInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefManager(this);
        // Any non-empty id counts as signed in; a missing key reads as "", so a fresh install
        // falls through to sign-in.
        if (prefs.getString(AppConstants.userIdKey).length() > 0) {
            openMain();
            // openMain has already called finish, so no layout or client is built.
            return;
        }
        setContentView(R.layout.activity_login);

        // enableAutoManage ties the client to this activity, and the second argument makes this
        // activity the listener that receives onConnectionFailed.
        signInClient = new ApiClient2.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.SIGN_IN_API, SignInOptions.DEFAULT_OPTIONS)
                .addConnectionCallbacks(this)
                .build();

        findViewById(R.id.button_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInClient.connect();
            }
        });
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        String userId = connectionHint.getString(SignInClient.KEY_ID);
        String name = connectionHint.getString(SignInClient.KEY_NAME);
        String image = connectionHint.getString(SignInClient.KEY_IMAGE);
        // The balance is stored as "0" on each sign-in, whatever the server may hold for this
        // user.
        prefs.setString(AppConstants.userIdKey, userId);
        prefs.setString(AppConstants.userNameKey, name);
        prefs.setString(AppConstants.userImageKey, image);
        prefs.setString(AppConstants.userBalanceKey, "0");

        // Tells the server the user's name and image for the leaderboard; sign-in does not wait.
        ApiClient.getService(this).registerUser(AppConstants.getEndpoint(this, AppConstants.encryptedBlob7), userId, name, image)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    }

                    // A failed registration is only printed; the user stays signed in.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
        // Runs right after enqueueing, so MainActivity opens before the registration answer
        // arrives.
        openMain();
    }

    /**
     * A suspended connection is ignored and leaves the screen as it is.
     */
    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The sign-in screen stays open, so pressing the button again retries the connection.
        Toast.makeText(this, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * finish removes this activity, so back from MainActivity leaves the app rather than returning
     * to sign-in.
     */
    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
