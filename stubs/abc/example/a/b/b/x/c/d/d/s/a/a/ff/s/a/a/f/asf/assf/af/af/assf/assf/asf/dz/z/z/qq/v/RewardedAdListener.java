// Stand-in for the rewarded-video ad SDK's listener interface.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/** Callbacks of a {@link RewardedAdManager}. */
public interface RewardedAdListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdClosed();

    void onUserEarnedReward(RewardItem rewardItem);

    void onVideoCompleted();

    void onNoAdAvailable(int errorCode);
}
