/*
 * Covers the login activity's three paths. With a device account, sign-in finishes the activity,
 * starts the main activity, stores a zero balance and shows the account name on the account
 * screen. With no account, a failure toast appears and no user id is stored. With a user already
 * signed in, the activity forwards at once.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.LoginActivity;
import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestCase {

    @Test
    public void theAccountOnTheDeviceSignsInAndItsNameShowsOnTheAccountScreen() throws Exception {
        // Adds an account to the shadowed AccountManager so the sign-in button has one to pick.
        shadowOf(AccountManager.get(context)).addAccount(new Account("alice@example.com", "com.google"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.button_sign_in).performClick();
        // Sign-in completes asynchronously; the activity finishing marks its end.
        idleUntil(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A new user starts with the balance "0" in the preferences.
        assertEquals("0", prefs.getString(AppConstants.userBalanceKey));

        MainActivity main = startMain();
        AccountFragment account = open(main, main.binding.accountButton);
        assertEquals("alice@example.com", account.accountBinding.nameText.getText().toString());
    }

    @Test
    public void withNoAccountSignInSaysSoAndStoresNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.button_sign_in).performClick();
        // Waits for the toast because the failure is reported later, not by the click itself.
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty user id means nothing was saved.
        assertEquals("", prefs.getString(AppConstants.userIdKey));
    }

    @Test
    public void aSignedInUserGoesStraightToMainActivity() {
        signedIn("u1", "Ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // No click is needed here: setup() alone runs the check for a saved user.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
