// Stand-in for the reward-box SDK's manager; it answers box requests locally.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Handler;
import android.os.Looper;

/** Answers reward-box requests on the main looper, with a box or with none. */
public class RewardedVideoManager {

    /** Value used when the caller gives none. */
    public static final double DEFAULT_VALUE = 1.0;

    private static final RewardedVideoManager INSTANCE = new RewardedVideoManager();
    private static volatile boolean boxAvailable = true;

    private String userId;

    private RewardedVideoManager() {
    }

    public static RewardedVideoManager getInstance() {
        return INSTANCE;
    }

    /** Test switch: whether later requests find a box (true, the default) or none. */
    public static void setBoxAvailable(boolean available) {
        boxAvailable = available;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Same as {@link #requestReward(String, Double, VideoRequestCallback)} with value 1.0. */
    public void requestReward(String api, VideoRequestCallback callback) {
        requestReward(api, null, callback);
    }

    /**
     * Posts onResult to the main looper: a {@link RewardResult} for the box and value, or null
     * when there is no box. A null value means 1.0.
     */
    public void requestReward(String api, Double value, final VideoRequestCallback callback) {
        final RewardResult result = boxAvailable
                ? new RewardResult(api, value == null ? DEFAULT_VALUE : value)
                : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(RewardedVideoManager.this, result);
                }
            }
        });
    }

    /** Answer to a reward request. */
    public interface VideoRequestCallback {

        void onError(RewardedVideoManager manager, Exception error);

        void onResult(RewardedVideoManager manager, RewardResult result);
    }

    /** Ad events of the reward-box SDK. */
    public interface VideoAdListener {

        void onRewardResult(AdResponse response, RewardResult result, Exception error);

        void onAdFailed(AdResponse response, Exception error);

        void onAdEvent(RewardedVideoManager manager, String event, int code, String s1, String s2);
    }
}
