package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Build;

/**
 * Stand-in for Play services' platform version checks.
 */
public final class PlatformVersion {
    private PlatformVersion() {
    }

    /**
     * Returns true from API 15, where TransactionTooLargeException can be told apart.
     */
    public static boolean supportsTransactionSizeCheck() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }
}
