/*
 * Opens each main screen from its button in turn, then presses back through them. After each back
 * it checks that the container shows the screen of the previous button, and that the container is
 * empty after the last back.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MainActivityTest extends AppTestCase {

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() {
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        View[] buttons = {main.binding.spinButton, main.binding.earnButton, main.binding.leaderboardButton,
                main.binding.walletButton, main.binding.inviteButton, main.binding.accountButton};
        // Runs parallel to buttons: screens[i] is the fragment type that buttons[i] must open.
        Class<?>[] screens = {SpinFragment.class, EarnFragment.class, LeaderboardFragment.class,
                WalletFragment.class, InviteActions.class, AccountFragment.class};

        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], open(main, buttons[i]).getClass());
        }
        // Starts at length - 2 because the first back leaves the last screen for the one before
        // it; with six screens it checks indices 4 down to 0.
        for (int i = screens.length - 2; i >= 0; i--) {
            main.onBackPressed();
            idle();
            assertEquals(screens[i], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        }
        // One more back after the first screen empties the container, so nothing lay below it on
        // the back stack.
        main.onBackPressed();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
