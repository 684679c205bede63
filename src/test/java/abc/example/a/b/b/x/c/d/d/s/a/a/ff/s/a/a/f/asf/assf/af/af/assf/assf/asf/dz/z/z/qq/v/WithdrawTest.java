/*
 * Takes one user's whole balance through a withdrawal. An empty address is refused with a message
 * and no request. A filled address is sent once with the full amount, and the stored balance drops
 * to zero. A second try fails with no new request, and the history then lists one pending entry
 * with the amount and address.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WithdrawTest extends AppTestCase {

    /**
     * Returns true if the view or any descendant is a TextView whose text equals the string
     * exactly; the search goes depth-first and stops at the first match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theWholeBalanceIsWithdrawnOnceAndListedInTheHistory() throws Exception {
        reward("u1", "0.0000003");
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        WalletFragment wallet = open(main, main.binding.walletButton);
        // Waits for the balance to load, because the request is expected to carry it as the
        // amount.
        idleUntil(() -> "0.0000003".equals(wallet.binding.balanceText.getText().toString()));
        WithdrawFragment withdraw = open(main, wallet.binding.withdrawButton);

        withdraw.binding.submitButton.performClick();
        idle();
        // Searches the activity's whole window rather than a single view.
        assertTrue(shows(main.getWindow().getDecorView(), "Enter Bitcoin Wallet Address."));
        assertTrue(server.withdrawals("u1").isEmpty());

        // Choosing this radio button makes the request type "2", as asserted below.
        withdraw.binding.paypalRadio.performClick();
        withdraw.binding.addressInput.setText("ann@example.com");
        withdraw.binding.submitButton.performClick();
        awaitAlert("SUCCESS").findViewById(R.id.button_success).performClick();
        // The first and only withdrawal so far is read at index 0.
        Map<String, String> request = server.withdrawals("u1").get(0);
        assertEquals("2", request.get("type"));
        assertEquals("ann@example.com", request.get("address"));
        assertEquals("0.0000003", request.get("amount"));
        // The stored balance reaching "0" shows that the whole amount was taken.
        idleUntil(() -> "0".equals(prefs.getString(AppConstants.userBalanceKey)));

        withdraw.binding.submitButton.performClick();
        // With a zero balance the same submit gives an ERROR alert, and the request count stays at
        // 1.
        awaitAlert("ERROR");
        assertEquals(1, server.withdrawals("u1").size());

        main.onBackPressed();
        idle();
        WithdrawHistoryFragment history = open(main, ((WalletFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).binding.historyButton);
        RecyclerView list = history.binding.historyList;
        // Waits for exactly one history row before inspecting it.
        idleUntil(() -> list.getChildCount() == 1);
        assertTrue(shows(list.getChildAt(0), "0.0000003"));
        assertTrue(shows(list.getChildAt(0), "ann@example.com"));
        assertTrue(shows(list.getChildAt(0), "Pending"));
    }
}
