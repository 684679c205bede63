/*
 * Exercises ApiClient against the local server. One test sends a signed reward with altered fields
 * and then replays it, and another reads the server date and checks parseCalendar on good and bad
 * text. send returns only the status field of the JSON answer.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ApiClientTest extends AppTestCase {

    private String send(String userId, String amount, String token, String hash) throws Exception {
        String answer = ApiClient.getService(context).addMoreBitcoin(AppConstants.getEndpoint(context, AppConstants.encryptedBlob2),
                userId, amount, token, hash, "1").execute().body().string();
        return new JSONObject(answer).getString("status");
    }

    @Test
    public void aRewardCountsOnlyWithItsOwnSignatureAndOnlyOnce() throws Exception {
        String token = ApiClient.makeUniqueToken("u1");
        String hash = ApiClient.createSignedHash("u1", "0.0000002", token);

        // With the token and hash made for u1 and 0.0000002, a changed amount or user fails ("0"),
        // the exact triple succeeds once ("1") and its replay fails, leaving the balance at
        // 0.0000002.
        assertEquals("0", send("u1", "0.0000005", token, hash));
        assertEquals("0", send("u2", "0.0000002", token, hash));
        assertEquals("1", send("u1", "0.0000002", token, hash));
        assertEquals("0", send("u1", "0.0000002", token, hash));
        assertEquals("0.0000002", server.balance("u1"));
    }

    @Test
    public void theServerDateIsReadAndABadOneIsNone() throws Exception {
        String answer = ApiClient.getService(context).getServerDate(AppConstants.getEndpoint(context, AppConstants.encryptedBlob5))
                .execute().body().string();
        Calendar date = ApiClient.parseCalendar(ApiClient.extractDate(answer));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), date.get(Calendar.YEAR));

        // 10:00:00 and 10:01:01 differ by 61 s, which is 61000 ms, showing seconds are parsed;
        // empty or non-date text yields null.
        assertEquals(61000, ApiClient.parseCalendar("2026-01-01 10:01:01").getTimeInMillis()
                - ApiClient.parseCalendar("2026-01-01 10:00:00").getTimeInMillis());
        assertNull(ApiClient.parseCalendar(""));
        assertNull(ApiClient.parseCalendar("yesterday"));
    }
}
