/*
 * Checks the account screen's actions: logging out empties the stored user id, starts
 * LoginActivity and finishes MainActivity; feedback starts a mailto send intent and rate opens the
 * app's store page built from its package name.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Intent;

import com.free.bitcoin.miner.btc.main.LoginActivity;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        AccountFragment account = open(main, main.binding.accountButton);

        account.accountBinding.logoutButton.performClick();
        // idle runs the main looper so work posted by the click finishes before the assertions.
        idle();

        assertEquals("", prefs.getString(AppConstants.userIdKey));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackWritesAMailAndRateOpensTheAppsStorePage() {
        signedIn("u1", "Ann");
        MainActivity main = startMain();
        AccountFragment account = open(main, main.binding.accountButton);

        account.accountBinding.feedbackButton.performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        account.accountBinding.rateButton.performClick();
        // The expected data is built from the app's own package name, so the check holds under any
        // application id.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
