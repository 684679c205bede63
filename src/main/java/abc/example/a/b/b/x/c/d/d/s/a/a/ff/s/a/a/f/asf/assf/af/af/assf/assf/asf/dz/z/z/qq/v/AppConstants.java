package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

import com.free.bitcoin.miner.btc.R;

/**
 * The app server's endpoints and the reward values. Each endpoint is an opaque id that
 * getEndpoint joins to the server address setting; the pref keys come from PrefKeys.
 */
public class AppConstants extends PrefKeys {
    /**
     * Opaque endpoint ids that are only joined to the server address.
     */
    public static final String encryptedBlob2 = "FsZnjUcbQWNuWrHi";
    public static final String encryptedBlob3 = "4oPSFudLDPOuFOfF";
    public static final String encryptedBlob4 = "fYQwoLMmpRiWq7mM";
    public static final String encryptedBlob5 = "aj274Kng7q6sR6vC";
    public static final String encryptedBlob6 = "wVNtCLoXnK0aDY9s";
    public static final String encryptedBlob7 = "eMyuERGz35qO7o9R";
    public static final String encryptedBlob8 = "4oytoD3Nk8YyCOhI";
    public static final String WITHDRAW_HISTORY = "8hmS6TFV9PKCFwmL";

    /** The reward for one watched video, as named in its claim dialog. */
    public static final String REWARD_AMOUNT = "0.0000001";

    /** The key that reward requests are signed with (ApiClient.createSignedHash). */
    public static final String signingKey = "aum50qXQnyvRLYva";

    public static String getEndpoint(Context context, String endpoint) {
        // No separator is added, so the server setting has to end with the "/" that comes before
        // the id.
        return setting(context, R.string.app_server) + endpoint;
    }

    /**
     * A setting: its string resource, unless a system property of the resource's name overrides it.
     */
    public static String setting(Context context, int id) {
        // The entry name has no package or type, e.g. "app_server". A system property of that name
        // wins, and the resource is used when it is unset.
        return System.getProperty(context.getResources().getResourceEntryName(id), context.getString(id));
    }
}
