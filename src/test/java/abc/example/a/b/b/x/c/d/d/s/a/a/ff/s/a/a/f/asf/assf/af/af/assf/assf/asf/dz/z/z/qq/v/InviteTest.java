/*
 * Checks that the invite screen shows the signed-in user id as the code, and that both its button
 * and its share icon start a share chooser whose text contains that id.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Intent;
import android.view.View;

import com.free.bitcoin.miner.btc.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteTest extends AppTestCase {

    /**
     * Clicks the control, requires a chooser wrapping an ACTION_SEND intent and returns that
     * intent's text.
     */
    private String shared(MainActivity main, View control) {
        control.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theCodeIsTheUserIdAndBothControlsShareIt() {
        // A distinctive id such as code-42 makes it easy to check for in both the shown code and
        // the shared text.
        signedIn("code-42", "Ann");
        MainActivity main = startMain();
        InviteActions invite = open(main, main.binding.inviteButton);

        assertEquals("code-42", invite.binding.codeText.getText().toString());
        assertTrue(shared(main, invite.binding.inviteButton).contains("code-42"));
        assertTrue(shared(main, invite.binding.shareIcon).contains("code-42"));
    }
}
