/*
 * Tests ApiClient2's builder rules and ImmediateResults without the server: a built client appears
 * in getAllClients, building with no API throws, two APIs whose clients both sign in cannot be
 * combined, and only a non-success status may become an immediate result, which is then handed to
 * its callback.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBuiltClientIsListedAndBuildNeedsAnApi() {
        // A build with one API added succeeds, and the new client appears in the global list.
        ApiClient2 client = new ApiClient2.Builder(context).addApi(Auth.SIGN_IN_API, SignInOptions.DEFAULT_OPTIONS).build();
        assertTrue(ApiClient2.getAllClients().contains(client));

        IllegalStateException noApi = assertThrows(IllegalStateException.class, () -> new ApiClient2.Builder(context).build());
        assertEquals("must call addApi() to add at least one API", noApi.getMessage());
    }

    @Test
    public void onlyOneApiMaySignIn() {
        // A second API named Other whose builder delegates to the default sign-in builder, so both
        // added APIs produce sign-in clients.
        Api<Api.ApiOptions.NoOptions> other = new Api<>("Other", new Api.AbstractClientBuilder<SignInClient, Api.ApiOptions.NoOptions>() {
            @Override
            public SignInClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                            ApiClient2.ConnectionCallbacks callbacks, ApiClient2.OnConnectionFailedListener listener) {
                return Auth.DEFAULT_BUILDER.buildClient(context, looper, settings, null, callbacks, listener);
            }

            @Override
            public int getPriority() {
                return 0;
            }
        }, new Api.ClientKey<SignInClient>());
        ApiClient2.Builder builder = new ApiClient2.Builder(context).addApi(Auth.SIGN_IN_API, SignInOptions.DEFAULT_OPTIONS).addApi(other);

        IllegalStateException twoSignIns = assertThrows(IllegalStateException.class, builder::build);
        // The pattern accepts the two names in either order, since the message may name them
        // either way round.
        assertTrue(twoSignIns.getMessage().matches("(Other|Auth.GOOGLE_SIGN_IN_API) cannot be used with (Other|Auth.GOOGLE_SIGN_IN_API)"));
    }

    @Test
    public void onlyAFailedStatusIsAnImmediateResult() {
        // Status code 0 is success and is refused with this exact message.
        IllegalStateException success = assertThrows(IllegalStateException.class,
                () -> ImmediateResults.immediatePendingResult(new Status(0), null));
        assertEquals("Status code must not be SUCCESS", success.getMessage());

        Status failed = new Status(8, "broken");
        AtomicReference<Status> delivered = new AtomicReference<>();
        // The assertion runs right after setResultCallback, so the callback receives the very same
        // Status object at once.
        ImmediateResults.immediatePendingResult(failed, null).setResultCallback(delivered::set);
        assertSame(failed, delivered.get());
    }
}
