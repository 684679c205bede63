/*
 * Spins on the spin screen until the prize dialog says Congratulations, then claims the prize. It
 * checks that the server balance equals the prize and that the success dialog states the amount.
 * It also checks that the button turns into a countdown, during which a tap opens no new dialog.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class SpinTest extends AppTestCase {

    @Test
    public void theClaimedPrizeReachesTheBalanceAndTheCoolDownStarts() throws Exception {
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        SpinFragment spin = open(main, main.binding.spinButton);
        TextView spinButton = (TextView) spin.getView().findViewById(R.id.button_spin_claim_more_bitcoin);
        // Spinning starts only after a server date has been stored in the preferences.
        idleUntil(() -> prefs.getString(AppConstants.serverDateKey).length() > 0);

        Dialog prize;
        do {
            spinButton.performClick();
            // Moves the main looper clock on three seconds so the spin can finish and its dialog
            // can appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            prize = ShadowDialog.getLatestDialog();
            // Any other title is a non-winning result; cancelling it lets the loop spin again.
            if (!"Congratulations".equals(text(prize, R.id.dialog_title))) {
                prize.findViewById(R.id.button_cancel).performClick();
                idle();
            }
        } while (!"Congratulations".equals(text(prize, R.id.dialog_title)));
        // Keeps only digits and dots, then drops a trailing dot: "0.0000002 BTC." becomes
        // "0.0000002." and then "0.0000002".
        String amount = text(prize, R.id.dialog_content).replaceAll("[^0-9.]", "").replaceAll("\\.$", "");

        prize.findViewById(R.id.button_success).performClick();
        Dialog success = awaitAlert("SUCCESS");
        // Uses compareTo rather than equals so that a scale difference, such as 0.00000020 against
        // 0.0000002, still matches.
        assertEquals(0, new BigDecimal(amount).compareTo(new BigDecimal(server.balance("u1"))));
        // stripTrailingZeros with toPlainString writes the amount with no exponent and no trailing
        // zeros, which is the form the dialog must show.
        assertEquals("Added " + new BigDecimal(amount).stripTrailingZeros().toPlainString() + " BTC to your balance.",
                text(success, R.id.dialog_content));
        // A countdown of the form 01:xx or 02:xx shows that the cool-down has started.
        idleUntil(() -> spinButton.getText().toString().matches("0[12]:[0-9]{2}"));

        // during the cool-down a tap spins nothing
        spinButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The latest dialog is still the success dialog, so the tap opened nothing.
        assertSame(success, ShadowDialog.getLatestDialog());
    }
}

