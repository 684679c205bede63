/*
 * Drives the leaderboard screen from the main activity against the test server. One test gives two
 * registered users different rewards and checks that the rows come back ordered by balance. The
 * other two check that the progress dialog closes and no adapter is set, once when the user leaves
 * before the answer and once when the server is stopped.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LeaderboardTest extends AppTestCase {

    /**
     * Registers a user through the app's own API client and endpoint, and calls execute()
     * synchronously so the user exists before any activity starts.
     */
    private void register(String userId, String name) throws Exception {
        ApiClient.getService(context).registerUser(AppConstants.getEndpoint(context, AppConstants.encryptedBlob7), userId, name, "")
                .execute();
    }

    /**
     * Reads the text of one TextView inside the list child at a position; this counts laid-out
     * children, so it works only after idleUntil has seen them attached.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theLargerBalanceLeads() throws Exception {
        register("u1", "Ann");
        register("u2", "Bob");
        reward("u1", "0.0000001");
        // Bob gets five times Ann's reward, so he must be first even though Ann is the signed-in
        // user.
        reward("u2", "0.0000005");
        signedIn("u1", "Ann");
        MainActivity main = startMain();

        LeaderboardFragment leaderboard = open(main, main.binding.leaderboardButton);
        RecyclerView list = leaderboard.binding.leaderboardList;
        // Waits until both rows are bound; reading earlier would meet a missing child.
        idleUntil(() -> list.getChildCount() == 2);

        assertEquals("Bob", row(list, 0, R.id.textView_leader_name));
        assertEquals("0.0000005", row(list, 0, R.id.textView_leader_balance));
        assertEquals("Ann", row(list, 1, R.id.textView_leader_name));
    }

    @Test
    public void leavingBeforeTheAnswerClosesTheProgressAndDropsTheRequest() throws Exception {
        register("u1", "Ann");
        signedIn("u1", "Ann");
        MainActivity main = startMain();

        main.binding.leaderboardButton.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        LeaderboardFragment leaderboard = (LeaderboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Back is pressed before the looper runs, so any answer can only arrive after the fragment
        // has gone.
        main.onBackPressed();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Gives the request time to end; idle() then delivers any late callback, and the null
        // adapter shows it was not applied.
        Thread.sleep(500);
        idle();
        assertNull(leaderboard.binding.leaderboardList.getAdapter());
    }

    @Test
    public void withTheServerDownTheProgressCloses() throws Exception {
        // Stopping the server first makes the leaderboard request fail, and the dialog must still
        // close.
        server.stop();
        signedIn("u1", "Ann");
        MainActivity main = startMain();

        LeaderboardFragment leaderboard = open(main, main.binding.leaderboardButton);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(leaderboard.binding.leaderboardList.getAdapter());
    }
}
