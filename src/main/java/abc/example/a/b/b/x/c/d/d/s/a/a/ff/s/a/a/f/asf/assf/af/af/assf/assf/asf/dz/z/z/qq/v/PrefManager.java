/*
 * Wraps one private SharedPreferences file as string-only storage: getString returns "" for a key
 * that is missing, and setString writes through apply without waiting for disk.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values. A key that was never set reads as "".
 */
public class PrefManager {
    private static final String PREFS_NAME = "bitcoin_miner";
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Clears every key in the same named file, reached through the passed context; apply updates
     * memory at once, so the next getString already returns "".
     */
    public void clear(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
