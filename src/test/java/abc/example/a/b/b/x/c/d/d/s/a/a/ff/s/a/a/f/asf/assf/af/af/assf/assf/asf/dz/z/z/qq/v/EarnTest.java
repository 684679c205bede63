/*
 * Drives the earn screen from MainActivity with u1 signed in before each test: a watched video's
 * reward is claimed and credited on the server, no ad fill gives a no-video alert and no credit,
 * each box shows its reward or a none alert, and an app button opens a store page.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlertDialog;
import android.content.Intent;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EarnTest extends AppTestCase {
    private MainActivity main;
    private EarnFragment earn;

    @Before
    public void openEarn() {
        signedIn("u1", "Ann");
        main = startMain();
        earn = open(main, main.binding.earnButton);
    }

    @Test
    public void theWatchedVideoIsClaimedOnTheServer() throws Exception {
        earn.binding.watchVideoButton.performClick();
        idle();
        // The reward dialog comes first; the server is called only once its success button is
        // pressed.
        assertEquals("Congratulations", text(ShadowDialog.getLatestDialog(), R.id.dialog_title));

        ShadowDialog.getLatestDialog().findViewById(R.id.button_success).performClick();
        awaitAlert("SUCCESS");
        // awaitAlert waits for the real request; the balance then equals REWARD_AMOUNT because the
        // server is new for each test.
        assertEquals(AppConstants.REWARD_AMOUNT, server.balance("u1"));
    }

    @Test
    public void withNoVideoTheAlertSaysSo() {
        RewardedAdManager.setFill(false);
        earn.binding.watchVideoButton.performClick();
        idle();

        assertEquals("No Video...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The balance stays "0", showing nothing was sent when no video was available.
        assertEquals("0", server.balance("u1"));
    }

    @Test
    public void eachBoxShowsItsRewardOrSaysItHasNone() {
        earn.binding.luckyBoxButton.performClick();
        idle();
        AlertDialog reward = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reward", shadowOf(reward).getTitle());
        assertTrue(shadowOf(reward).getMessage().toString().contains("lucky_box"));

        // Turning boxes off here is undone in AppTestCase's stopServer.
        RewardedVideoManager.setBoxAvailable(false);
        earn.binding.coinBoxButton.performClick();
        idle();
        assertEquals("No Coin Box...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void theAppButtonsOpenTheirStorePages() {
        earn.binding.secondAppButton.performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.bitcoin.miner.earn.money", store.getDataString());
    }
}
