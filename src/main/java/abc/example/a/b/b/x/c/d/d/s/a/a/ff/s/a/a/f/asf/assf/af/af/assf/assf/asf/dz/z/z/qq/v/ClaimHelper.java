package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;

/**
 * Shows the rewarded ad that a claim waits for, and tells the screen how it went. An ad is loaded
 * when the helper is made; showAd shows it, or loads one and shows it once it is there.
 */
public class ClaimHelper implements RewardedAdListener {

    /**
     * The screen's side. After an ad, exactly one of onRewardEarned (the ad was watched through)
     * and onAdClosed (closed without a reward) is called.
     */
    public interface RewardedAdListener {
        void onRewardEarned();

        void onAdShown();

        void onAdFailed();

        void onAdLoaded();

        void onAdClosed();
    }

    private final Activity activity;
    private final RewardedAdManager adManager;
    private RewardedAdListener listener;
    private boolean showWhenLoaded;
    private boolean rewarded;

    public ClaimHelper(Activity activity) {
        this.activity = activity;
        adManager = AdManagerFactory.getRewardedVideoAd(activity);
        // The listener is set before the first load, so that load's callbacks arrive here.
        adManager.setListener(this);
        loadAd();
    }

    public void setAdListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        if (adManager.isLoaded()) {
            adManager.show();
        } else {
            // onAdLoaded shows the ad when this flag is set. A failed load clears it, so a later
            // load doesn't show an ad that wasn't asked for.
            showWhenLoaded = true;
            loadAd();
        }
    }

    /** Readies the next ad once a claim is done. */
    public void onClaimFinished() {
        // A loaded ad that hasn't been shown is kept, not replaced.
        if (!adManager.isLoaded()) {
            loadAd();
        }
    }

    private void loadAd() {
        adManager.loadAd(activity.getString(R.string.admob_rewarded_claim_id), new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        // The screen is told before a pending show starts.
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (showWhenLoaded) {
            showWhenLoaded = false;
            adManager.show();
        }
    }

    @Override
    public void onAdFailedToLoad() {
        // Handled the same as onNoAdAvailable.
        onNoAdAvailable(0);
    }

    @Override
    public void onNoAdAvailable(int errorCode) {
        showWhenLoaded = false;
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onAdOpened() {
        // Reset per ad, so a reward from an earlier ad doesn't carry into this one's close.
        rewarded = false;
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // This only records the reward. The screen hears of it at close, once the ad is gone.
        rewarded = true;
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onAdClosed() {
        // Without a listener the outcome is dropped, and rewarded stays set until the next ad
        // opens.
        if (listener == null) {
            return;
        }
        if (rewarded) {
            listener.onRewardEarned();
        } else {
            listener.onAdClosed();
        }
    }
}
