// Stand-in for the rewarded-video ad SDK's entry point.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;

/** Hands out rewarded-video ad managers. */
public final class AdManagerFactory {

    private AdManagerFactory() {
    }

    /** Returns a new, unloaded manager on each call. */
    public static RewardedAdManager getRewardedVideoAd(Context context) {
        return new RewardedAdManager(context);
    }
}
