/*
 * Checks the wallet screen. A server balance of 0.5 must show with its dollar, euro and rupee
 * values and a history tab. The withdraw and history buttons must open their screens, with back
 * returning to the wallet.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v4.app.Fragment;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTestCase {

    @Test
    public void theTotalsAreTheServersBalanceAtEachRate() throws Exception {
        reward("u1", "0.5");
        signedIn("u1", "Ann");
        MainActivity main = startMain();

        WalletFragment wallet = open(main, main.binding.walletButton);
        // Waits on two converted totals because they appear only once the rates load; at 0.5 they
        // imply rates of 30000 and 2500000 per coin.
        idleUntil(() -> "15000".equals(wallet.binding.dollarText.getText().toString())
                && "1250000".equals(wallet.binding.rupeeText.getText().toString()));

        assertEquals("0.5", wallet.binding.balanceText.getText().toString());
        // 14000 at a balance of 0.5 implies a rate of 28000.
        assertEquals("14000", wallet.binding.euroText.getText().toString());
        assertEquals("HISTORY", wallet.binding.walletTabs.getTabAt(1).getText().toString());
    }

    @Test
    public void theButtonsOpenWithdrawAndHistoryAndBackReturns() {
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        WalletFragment wallet = open(main, main.binding.walletButton);

        Fragment withdraw = open(main, wallet.binding.withdrawButton);
        assertTrue(withdraw instanceof WithdrawFragment);
        main.onBackPressed();
        idle();
        // Back from withdraw pops to the wallet rather than out of it.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WalletFragment);

        // Reads the fragment from the container rather than reusing wallet, so the button clicked
        // belongs to the fragment now shown.
        WalletFragment again = (WalletFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(open(main, again.binding.historyButton) instanceof WithdrawHistoryFragment);
    }
}
