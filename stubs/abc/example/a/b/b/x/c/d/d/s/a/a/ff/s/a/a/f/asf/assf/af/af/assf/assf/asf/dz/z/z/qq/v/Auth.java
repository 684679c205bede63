package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for the Play services Auth entry point: the sign-in API and the builder of its client.
 */
public final class Auth {
    public static final Api.ClientKey<SignInClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<SignInClient, SignInOptions> BUILDER =
            new Api.AbstractClientBuilder<SignInClient, SignInOptions>() {
                @Override
                public SignInClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                                SignInOptions options, ApiClient2.ConnectionCallbacks connectionCallbacks,
                                                ApiClient2.OnConnectionFailedListener connectionFailedListener) {
                    // Options and settings are ignored; the Play services builder hands them to
                    // the sign-in client.
                    return new SignInClient(context, looper, connectionCallbacks, connectionFailedListener);
                }

                /**
                 * Not 1, which {@link ApiClient2.Builder#build()} keeps for games options.
                 */
                @Override
                public int getPriority() {
                    return 0;
                }
            };

    /**
     * Builds the {@link SignInClient}.
     */
    public static final Api.AbstractClientBuilder<? extends SignInClient, SignInOptions> DEFAULT_BUILDER = BUILDER;

    /**
     * The sign-in API; add it with {@link SignInOptions#DEFAULT_OPTIONS}.
     */
    public static final Api<SignInOptions> SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API", BUILDER, CLIENT_KEY);

    private Auth() {
    }
}
