/*
 * Holds the string keys of stored values: four user_* keys, three btc_* keys, two date keys and
 * one hint key. Each value must stay distinct, since two equal keys would read and write the same
 * stored entry.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * Keys of the values that sign-in stores and the screens read through PrefManager.
 */
public class PrefKeys {
    public static final String userIdKey = "user_id";
    public static final String userNameKey = "user_name";
    public static final String userImageKey = "user_image";
    public static final String userBalanceKey = "user_balance";
    public static final String btcRupeeKey = "btc_rupee";
    public static final String btcDollarKey = "btc_dollar";
    public static final String btcEuroKey = "btc_euro";
    public static final String serverDateKey = "server_date";
    public static final String spinClickedDateKey = "spin_clicked_date";
    public static final String hintPrefKey = "hint";
}
