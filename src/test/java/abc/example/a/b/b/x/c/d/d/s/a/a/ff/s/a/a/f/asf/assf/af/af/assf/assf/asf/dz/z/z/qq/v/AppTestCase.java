/*
 * Base for the app's Robolectric tests. Before each test it starts AppServer on a free port,
 * points the app_server and price_feed system properties at it, and keeps the application context
 * and a PrefManager. After each test it stops the server and restores ad fill and box
 * availability, so a test that turns them off does not affect the next. Helpers sign rewards, seed
 * signed-in state, open screens and drive the main looper.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;
import com.free.bitcoin.miner.btc.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on the server stand-in (a free port, the settings pointed at it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected AppServer server;
    protected Context context;
    protected PrefManager prefs;

    @Before
    public void startServer() throws Exception {
        // Passing 0 asks for a free port; the properties are then set from address().
        server = AppServer.start(0);
        System.setProperty("app_server", server.address());
        // The price feed is served under prices/ on the same server.
        System.setProperty("price_feed", server.address() + "prices/");
        context = RuntimeEnvironment.getApplication();
        prefs = new PrefManager(context);
    }

    @After
    public void stopServer() {
        server.stop();
        RewardedAdManager.setFill(true);
        RewardedVideoManager.setBoxAvailable(true);
    }

    /** A reward request as the screens send it, signed with a new token; returns the answer. */
    protected String reward(String userId, String amount) throws Exception {
        String token = ApiClient.makeUniqueToken(userId);
        // Makes a new token for each call and signs the user, amount and token together, the same
        // way ApiClientTest builds a request the server accepts.
        return ApiClient.getService(context).addMoreBitcoin(AppConstants.getEndpoint(context, AppConstants.encryptedBlob2), userId,
                amount, token, ApiClient.createSignedHash(userId, amount, token), "1").execute().body().string();
    }

    /** The state that sign-in leaves. */
    protected void signedIn(String userId, String name) {
        prefs.setString(AppConstants.userIdKey, userId);
        prefs.setString(AppConstants.userNameKey, name);
        prefs.setString(AppConstants.userImageKey, "");
        // The balance "0" matches what LoginActivity stores on sign-in; the image is left empty.
        prefs.setString(AppConstants.userBalanceKey, "0");
    }

    protected MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks one of MainActivity's screen buttons and returns the screen it opened. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F open(MainActivity activity, View button) {
        button.performClick();
        idle();
        // The lookup comes after idle so the click's transaction has committed; the cast is
        // unchecked, so a wrong F fails only where the result is used.
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the network is real. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 10 seconds of wall time, because requests go over real sockets and the
        // looper alone cannot finish them.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            idle();
            // Sleeping 10 ms between looper passes gives network threads time to deliver their
            // callbacks.
            Thread.sleep(10);
        }
    }

    /** Waits for a dialog_alert with this title and returns it. */
    protected static Dialog awaitAlert(String title) throws InterruptedException {
        // Checks only the latest dialog: it must be showing, contain a dialog_title view and carry
        // exactly this title; earlier dialogs are not searched.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null
                && title.equals(text(ShadowDialog.getLatestDialog(), R.id.dialog_title)));
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
