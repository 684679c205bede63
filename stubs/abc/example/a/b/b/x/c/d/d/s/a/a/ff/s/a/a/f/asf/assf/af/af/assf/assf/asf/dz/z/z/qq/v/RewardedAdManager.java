// Stand-in for the rewarded-video ad SDK's ad object; it fakes loading and showing an ad.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A fake rewarded video ad. {@link #loadAd} answers on the main looper; {@link #show} plays
 * the callbacks of a watched video at once.
 */
public class RewardedAdManager {

    /** Error code passed to onNoAdAvailable when there is no fill. */
    public static final int ERROR_NO_FILL = 3;

    private static volatile boolean fill = true;

    private RewardedAdListener listener;
    private boolean loading;
    private boolean loaded;

    /** Use {@link AdManagerFactory#getRewardedVideoAd}. */
    RewardedAdManager(Context context) {
    }

    /** Test switch: whether later loads fill (true, the default) or find no ad. */
    public static void setFill(boolean fill) {
        RewardedAdManager.fill = fill;
    }

    /**
     * Requests an ad. The answer is posted to the main looper and goes to the listener set at
     * that time: onAdLoaded, or onNoAdAvailable(3) when there is no fill. Ignored while a load
     * is in flight. An ad already loaded stays loaded and is reported again.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        if (loading) {
            return;
        }
        loading = true;
        final boolean filled = loaded || fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = filled;
                RewardedAdListener l = listener;
                if (l == null) {
                    return;
                }
                if (filled) {
                    l.onAdLoaded();
                } else {
                    l.onNoAdAvailable(ERROR_NO_FILL);
                }
            }
        });
    }

    public void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad: onAdOpened, onUserEarnedReward, onVideoCompleted, onAdClosed, in that
     * order; the ad is then used up. Does nothing when no ad is loaded.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        RewardedAdListener l = listener;
        if (l == null) {
            return;
        }
        l.onAdOpened();
        l.onUserEarnedReward(new RewardItem("coins", 1));
        l.onVideoCompleted();
        l.onAdClosed();
    }
}
