/*
 * Builds an earn screen whose buttons request server-side box rewards, show a rewarded video ad,
 * open store listings, or go back. One progress dialog, made in setupViews, is shown before each
 * asynchronous request and dismissed in the callbacks that end it, so every dismiss checks
 * isShowing first. A video reward flows from onUserEarnedReward to a full-screen result dialog of
 * type 3, whose CLAIM button calls claimVideoReward. That call posts a signed claim to the backend
 * and reports the JSON outcome through a type 1 result dialog, whose OK button tells claimHelper
 * the claim is finished.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnFragment extends BaseFragment implements RewardedVideoManager.VideoAdListener {

    EarnFragmentBinding binding;
    private PrefManager prefManager;
    /**
     * Shared spinner reused by showVideoAd, openBox and claimVideoReward, so all three flows show
     * and dismiss the same dialog object.
     */
    private Dialog dialog;
    private ClaimHelper claimHelper;
    /**
     * Set true when a claim starts or a success button is tapped, and false when the claim
     * response arrives, the call fails or a cancel button is tapped.
     */
    private boolean rewardPending;
    RewardedAdManager rewardedAdManager;
    private RewardedAdManager adManager;
    /**
     * Holds the latest no-video or no-box alert so its Ok listener can dismiss it; each new alert
     * overwrites the field.
     */
    AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earn, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {

        // These helpers need a context, so they are built here once the fragment is attached to
        // its activity.
        prefManager = new PrefManager(getActivity());
        dialog = createProgressDialog();
        claimHelper = new ClaimHelper(getActivity());

        rewardedAdManager = AdManagerFactory.getRewardedVideoAd(getActivity());

        // Loads the banner with a default request; it is independent of the rewarded flows below.
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the back stack, returning to the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.coinBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each box button passes a fixed key to openBox; the same key later picks the
                // title of the empty-result alert.
                openBox("coin_box");
            }
        });

        // This instance is the one that loadVideoAd and showVideoAd drive.
        adManager = AdManagerFactory.getRewardedVideoAd(getActivity());

        binding.videoBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBox("video_box");
            }
        });

        binding.luckyBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBox("lucky_box");            }
        });

        binding.watchVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideoAd();
            }
        });


        binding.firstAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore("com.bitcoinminer.free.earnBTC");
            }
        });


        binding.secondAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore("com.bitcoin.miner.earn.money");
            }
        });

    }

    /**
     * Tries the market: scheme first, which an installed store app handles; if no activity can
     * handle it, ActivityNotFoundException triggers the web listing for the same package, so id=X
     * becomes .../store/apps/details?id=X.
     */
    private void openPlayStore(String packageName) {
        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    private void loadVideoAd() {
        // Requests a rewarded ad with the unit id from string resources; the outcome arrives
        // asynchronously through whatever listener adManager holds at that moment.
        adManager.loadAd(getString(R.string.admob_interstitial_watchVideo_id), new AdRequest.Builder().build());
    }

    private void showVideoAd() {
        // The isShowing guard lets repeated taps reuse the spinner that is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

        loadVideoAd();
        adManager.setListener(new RewardedAdListener() {
            @Override
            public void onAdLoaded() {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The spinner is dismissed before show() so it does not sit over the ad.
                adManager.show();
            }

            @Override
            public void onAdFailedToLoad() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Closing the ad only clears the spinner; any reward was already handled in
                // onUserEarnedReward.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Earning the reward only opens a type 3 result dialog; its CLAIM button is what
                // calls claimVideoReward, so tapping CANCEL grants nothing.
                showResultDialog("Congratulations", "You have rewarded\n  0.0000001 Bitcoin Miner.", 3);

            }

            @Override
            public void onVideoCompleted() {

            }

            @Override
            public void onNoAdAvailable(int errorCode) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The Ok listener dismisses through the alertDialog field, which is assigned below
                // before the alert can be shown or tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("No Video...");
                builder.setMessage("No Video Available.Please try after sometime ");
                builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            }
        });
        // This load request is made with the listener above already set.
        loadVideoAd();
    }

    /**
     * Requests a reward for the key in api from the shared RewardedVideoManager and reports the
     * outcome: an error gives a toast, a non-null result goes to onRewardResultReceived, and a
     * null result gives an alert titled after the box kind.
     */
    public void openBox(final String api) {
        try {

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

            Double retryValue = 1.0;
            // The stored user id is set on the shared manager before the request so the reward is
            // requested for this user.
            RewardedVideoManager.getInstance().setUserId(prefManager.getString(AppConstants.userIdKey));
            RewardedVideoManager.VideoRequestCallback callback = new RewardedVideoManager.VideoRequestCallback() {
                @Override
                public void onError(RewardedVideoManager rewardedVideoManager, Exception error) {
                    // Each callback path dismisses the spinner first, so it never stays up after
                    // an answer or error.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    Toast.makeText(getActivity(), "Please Try after few second !!", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onResult(RewardedVideoManager rewardedVideoManager, RewardResult rewardResult) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if(rewardResult!=null){
                        onRewardResultReceived(rewardResult);
                    }else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // An api value other than the three button keys leaves the alert without a
                        // title.
                        if(api.equals("coin_box")){
                            builder.setTitle("No Coin Box...");
                        }  else if(api.equals("video_box")){
                            builder.setTitle("No Video Box...");
                        }  else if(api.equals("lucky_box")){
                            builder.setTitle("No Lucky Box...");
                        }
                        builder.setMessage("Please Try after few second !!");
                        builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog = builder.create();
                        alertDialog.show();

                    }



                }
            };

            // With retryValue set to 1.0 above, the else branch runs and passes that value to
            // requestReward along with the callback.
            if (retryValue == null) {
                RewardedVideoManager.getInstance().requestReward(api, callback);
            } else {
                RewardedVideoManager.getInstance().requestReward(api, retryValue, callback);
            }
        } catch (NumberFormatException ex) {
            Toast.makeText(getActivity(), "Invalid moment_value", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Creates an untitled dialog with a transparent window from dialog_progress, sized by the
     * _240sdp and _260sdp dimensions; outside touches do not close it, while the back key can,
     * since setCancelable is left at its default.
     */
    private Dialog createProgressDialog() {

        Dialog progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null);
        progressDialog.setContentView(view);
        progressDialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp), (int) getActivity().getResources().getDimension(R.dimen._260sdp)); //Controlling width and height.
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    /**
     * The VideoAdListener callbacks are empty; openBox gets its results through its own
     * VideoRequestCallback instead.
     */
    @Override
    public void onRewardResult(AdResponse adResponse, RewardResult rewardResult, Exception e) {

    }

    @Override
    public void onAdFailed(AdResponse adResponse, Exception e) {

    }

    @Override
    public void onAdEvent(RewardedVideoManager rewardedVideoManager, String event, int code, String s1, String s2) {

    }

    /**
     * Shows a full-screen dialog_alert whose buttons depend on resultType, and whose button
     * handlers set rewardPending and may continue the claim chain.
     */
    public void showResultDialog(String title, String content, final int resultType) {
        final Dialog resultDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null);
        resultDialog.setContentView(view);
        resultDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //Controlling width and height.
        TextView dialog_title = resultDialog.findViewById(R.id.dialog_title);
        TextView dialog_content = resultDialog.findViewById(R.id.dialog_content);
        Button button_success = resultDialog.findViewById(R.id.button_success);
        Button button_cancel = resultDialog.findViewById(R.id.button_cancel);
        dialog_title.setText(title);
        dialog_content.setText(content);
        // 0 shows only the success button as OK, 1 shows only the cancel button as OK, 2 and 3
        // show CANCEL and CLAIM, 4 hides cancel and labels success TRY AGAIN; any other value
        // keeps the layout's own labels and visibility.
        switch (resultType) {
            case 0:
                button_success.setText("OK");
                button_cancel.setVisibility(View.GONE);
                break;
            case 1:
                button_cancel.setText("OK");
                button_success.setVisibility(View.GONE);
                break;
            case 2:
                button_cancel.setText("CANCEL");
                button_success.setText("CLAIM");
                break;
            case 3:
                button_cancel.setText("CANCEL");
                button_success.setText("CLAIM");
                break;
            case 4:
                button_cancel.setVisibility(View.GONE);
                button_cancel.setText("CANCEL");
                button_success.setText("TRY AGAIN");
                break;
        }
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.cancel();
                rewardPending = false;
                // Type 1 is the claim result, so its OK button reports the claim as finished;
                // posting to a Handler on this thread runs that after the click handling and
                // dialog cancel complete.
                if (resultType == 1) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            claimHelper.onClaimFinished();
                        }
                    });
                }
            }
        });

        button_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.cancel();
                // The flag is set for every type, but only type 3 goes on to send a claim.
                rewardPending = true;
                // Type 3 is the "claim video reward" prompt
                if (resultType == 3) {
                    claimVideoReward();
                }
            }
        });
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.show();
    }

    /**
     * Sends the video reward claim: a unique token is made from the stored user id, then a signed
     * hash over the user id, REWARD_AMOUNT as a string and that token, all posted with the
     * WATCH_VIDEO tag to the endpoint resolved by AppConstants.getEndpoint.
     */
    private void claimVideoReward() {
        try {
            rewardPending = true;
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            final String token = ApiClient.makeUniqueToken
                    (prefManager.getString(AppConstants.userIdKey));
            final String signedHash = ApiClient.createSignedHash
                    (prefManager.getString(AppConstants.userIdKey), String.valueOf(AppConstants.REWARD_AMOUNT), token);
            ApiClient.getService(getActivity()).addMoreBitcoin(
                    AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob2), prefManager.getString(AppConstants.userIdKey), String.valueOf(AppConstants.REWARD_AMOUNT), token, signedHash, "WATCH_VIDEO")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {

                                rewardPending = false;
                                // Retrofit gives a null body for a non-success status code, so
                                // string() then throws and the catch below shows the generic error
                                // dialog.
                                String data = response.body().string();
                                Log.d("ResponseData", "Data : " + data);
                                // An empty body or an empty JSON object shows no dialog at all;
                                // the user sees only the spinner disappear.
                                if (data != null && data.length() > 0) {
                                    JSONObject mainObject = new JSONObject(data);
                                    if (mainObject != null && mainObject.length() > 0) {
                                        // Status "1" shows SUCCESS and any other status shows
                                        // ERROR, both with the server's msg in a type 1 dialog; a
                                        // missing status or msg key throws JSONException into the
                                        // catch below.
                                        if (mainObject.getString("status").equals("1")) {
                                            showResultDialog("SUCCESS",
                                                    mainObject.getString("msg"), 1);
                                        } else {
                                            showResultDialog("ERROR",
                                                    mainObject.getString("msg"), 1);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // isAdded guards against building a dialog after the fragment has
                                // left its activity, where getActivity would return null.
                                if (isAdded()) {
                                    showResultDialog("ERROR", "Please Try after few second !!", 1);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A network failure or unparsable response lands here and clears the
                            // pending flag, like a completed response.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            rewardPending = false;
                            t.printStackTrace();
                            if (isAdded()) {
                                showResultDialog("ERROR", "Please Try after few second !!", 1);
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or enqueueing the request, such as token or hash
            // creation.
            e.printStackTrace();
        }

    }

}
