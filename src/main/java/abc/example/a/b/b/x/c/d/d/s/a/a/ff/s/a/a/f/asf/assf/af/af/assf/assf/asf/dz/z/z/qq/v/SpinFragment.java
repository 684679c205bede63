/*
 * Runs a prize wheel. A tap picks a random prize code and animates the wheel to it, then shows a
 * rewarded ad through ClaimHelper. The ad callbacks open a result dialog, and its CLAIM button
 * sends the prize amount to the server. A two-minute cool-down is measured against server time:
 * fetchServerDate stores the server's date, optionally also as the last-spin date, and
 * checkSpinCooldown compares the two to either unlock the button or start a countdown. canSpin and
 * claimPending are shared by the click handlers, the network callbacks, the timer and the ad
 * listener.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Calendar;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinFragment extends Fragment {
    private Dialog dialog;
    private PrefManager prefs;
    /**
     * Codes drawn uniformly by pickRandomPrize. Each code is also a wheel position in spinTo and a
     * key in prizeAmount, where 8 is the losing slot.
     */
    int[] prizeCodes = {1, 2, 3, 4, 8};
    private ClaimHelper claimHelper;
    private SpinBinding binding;
    /**
     * Code of the most recent finished spin. It is set when the landing animation ends, and the ad
     * listener reads it to choose the result dialog.
     */
    private int spinResult;
    /**
     * Starts false, but setUpViews raises it at once. It is lowered again by a server-date reply
     * that finds the cool-down over, by a finished countdown, and by any reply to or failure of
     * the reward request.
     */
    private boolean canSpin = false;
    /**
     * Replaced on each startCountdown call, which first cancels the previous timer, and cancelled
     * again in onDestroyView.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set when a spin starts. Whichever of onRewardEarned, onAdClosed or onAdFailed sees it first
     * clears it, so each spin opens at most one result dialog.
     */
    private boolean claimPending = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_spin, container, false);
        setUpViews();
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prefs.getString(AppConstants.hintPrefKey);
            }
        }, 500);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner ad is paused and resumed together with the fragment, as the ad view's API
        // expects.
        if (binding.adView != null) {
            binding.adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (binding.adView != null) {
            binding.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks stop writing to the button of a discarded view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void setUpViews() {
        prefs = new PrefManager(getActivity());
        claimHelper = new ClaimHelper(getActivity());

        // The promotional banner is hidden when the stored flag reads exactly "YES".
        if (prefs.getString("appInstalled").equals("YES")) {
            binding.bannerImage.setVisibility(View.GONE);
        }

        dialog = createProgressDialog();
        binding.adView.loadAd(new AdRequest.Builder().build());
        // Taps are ignored from the start until the first server-date reply settles the cool-down.
        canSpin = true;


        // false means only the server time is stored; the last-spin date is left unchanged.
        fetchServerDate(false);

        binding.spinBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        binding.claimButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // canSpin is set while the cool-down runs or a request is out
                if (canSpin || claimPending) {
                    return;
                }
                // Set before the animation starts, so further taps during the spin are ignored.
                claimPending = true;
                spinTo(pickRandomPrize());
            }
        });


        binding.spinOverlayText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // canSpin is set while the cool-down runs or a request is out
                if (canSpin || claimPending) {
                    return;
                }
                claimPending = true;
                spinTo(pickRandomPrize());
            }
        });

        claimHelper.setAdListener(new ClaimHelper.RewardedAdListener() {
            @Override
            public void onRewardEarned() {
                // This check is shared with onAdClosed: whichever callback runs first opens the
                // dialog, and the other finds the flag cleared and does nothing.
                if (claimPending){
                    claimPending = false;
                    // Code 8 gives a type 1 dialog with only OK. Any other code gives a type 2
                    // dialog with CLAIM that carries the code; for example code 3 shows
                    // "0.0000005".
                    if (spinResult == 8) {
                        showResultDialog("Oops!", "You may try it again", 1, -1);
                    } else {
                        showResultDialog("Congratulations", "You have rewarded\n" + prizeAmount(spinResult) + " Bitcoin Miner.", 2, spinResult);
                    }
                }
            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {
                // A failed ad ends the pending claim without any result dialog.
                claimPending = false;
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                if (claimPending) {
                    claimPending = false;
                    // Spinning is blocked, and fetchServerDate(true) saves the server's current
                    // time as the last-spin date, so the two-minute cool-down counts from this
                    // point.
                    canSpin = true;
                    fetchServerDate(true);
                    if (spinResult == 8) {
                        showResultDialog("Oops!", "You may try it again", 1, -1);
                    } else {
                        showResultDialog("Congratulations", "You have rewarded\n" + prizeAmount(spinResult) + " Bitcoin Miner.", 2, spinResult);
                    }
                }


            }
        });

        binding.bannerImage.setOnClickListener(v -> {
            openPlayStore("com.bitcoin.miner.earn.free.btc");
        });
    }


    private void openPlayStore(String packageName) {
        try {
            // The market scheme opens the store app. If no activity handles it, the web store
            // address is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));


        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * When updateSpinDate is true, the reply is also recorded as the time of the last spin.
     */
    private void fetchServerDate(boolean updateSpinDate) {
        try {

            canSpin = true;

            ApiClient.getService(getActivity()).getServerDate(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob5)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Lowered as soon as any reply arrives; checkSpinCooldown raises it again
                        // straight away before deciding.
                        canSpin = false;

                        // body() is null for an unsuccessful reply. The exception that follows is
                        // logged, and canSpin stays false.
                        String data = response.body().string();
                        if (data != null && data.length() > 0) {
                            String dateString = ApiClient.extractDate(data);

                            if (updateSpinDate) {
                                prefs.setString(AppConstants.spinClickedDateKey, dateString);
                            }
                            // Stored first, because checkSpinCooldown reads the value back from
                            // prefs.
                            prefs.setString(AppConstants.serverDateKey, dateString);
                            checkSpinCooldown(prefs.getString(AppConstants.serverDateKey));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // After a failure spinning stays blocked until a later server-date check
                    // succeeds.
                    canSpin = true;
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkSpinCooldown(String currentSpinDate) {
        try {
            canSpin = true;

            Calendar serverDate = ApiClient.parseCalendar(currentSpinDate);
            Calendar spinClickedDate = ApiClient.parseCalendar(prefs.getString(AppConstants.spinClickedDateKey));

            // When parseCalendar gives null for the stored last-spin date, spinning unlocks at
            // once.
            if (spinClickedDate != null) {
                long difference = serverDate.getTimeInMillis() - spinClickedDate.getTimeInMillis();

                // A difference of exactly 120000 still counts as inside the cool-down and leads to
                // a zero-length countdown.
                if (difference > 120000) {  // 2 minutes in milliseconds

                    // The change is posted to the button's UI thread, so the flag and the label
                    // change together there.
                    binding.claimButton.post(new Runnable() {
                        @Override
                        public void run() {
                            canSpin = false;
                            binding.claimButton.setText("Start Spin");
                        }
                    });

                } else {
                    // Example: a spin 45 s ago gives a difference of 45000 and a remaining time of
                    // 75000 ms. A negative difference counts as zero, so the full 120000 ms run.
                    long remainingTimeMillis = 120000 - (difference >= 0 ? difference : 0);
                    startCountdown(remainingTimeMillis);
                }
            } else {
                binding.claimButton.post(new Runnable() {
                    @Override
                    public void run() {
                        canSpin = false;
                        binding.claimButton.setText("Start Spin");
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startCountdown(long duration) {


        // Spinning is blocked while the timer runs. The "Start Spin" label set here is overwritten
        // by the first tick.
        binding.claimButton.post(new Runnable() {
            @Override
            public void run() {
                canSpin = true;
                binding.claimButton.setText( "Start Spin");
            }
        });

        // Cancelling the old timer leaves only one timer writing the button label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(duration, 1000) {

            public void onTick(long millisUntilFinished) {

                // Example: 75000 ms left gives minutes 1 and seconds 15, shown as "01:15". The %
                // 60 on minutes does no harm under a two-minute limit.
                long seconds = (millisUntilFinished / 1000) % 60;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;

                binding.claimButton.setText(String.format("%02d:%02d", minutes, seconds));
            }


            // Spinning is unlocked only when the full countdown has ended.
            public void onFinish() {
                binding.claimButton.post(new Runnable() {
                    @Override
                    public void run() {
                        canSpin = false;
                        binding.claimButton.setText("Start Spin");
                    }
                });
            }
        };
        countDownTimer.start();
    }

    private void addBitcoinReward(String btcAmount) {
        try {

            // Spinning stays blocked while the credit request is out; the response and failure
            // paths lower the flag again.
            canSpin = true;

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }

            // A token is made from the user id, and a signed hash over the id, the amount and the
            // token is sent along with them.
            String token = ApiClient.makeUniqueToken(prefs.getString(AppConstants.userIdKey));
            String signedHash = ApiClient.createSignedHash(prefs.getString(AppConstants.userIdKey), btcAmount, token);
            ApiClient.getService(getActivity()).addMoreBitcoin(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob2), prefs.getString(AppConstants.userIdKey), btcAmount, token, signedHash, "1").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    try {
                        canSpin = false;

                        String data = response.body().string();

                        Log.d("ResponseData", "Data : " + data);
                        if (data != null && data.length() > 0) {

                            JSONObject json = new JSONObject(data);
                            if (json != null && json.length() > 0) {
                                // On status "1" the server's message is shown, and
                                // fetchServerDate(true) restarts the cool-down from server time.
                                // Any other status shows the server's message with only OK.
                                if (json.getString("status").equals("1")) {
                                    showResultDialog("SUCCESS", json.getString("msg"), 0, -1);
                                    fetchServerDate(true);
                                } else {
                                    showResultDialog("ERROR", json.getString("msg"), 1, -1);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // isAdded guards the dialog, because showResultDialog needs getActivity to
                        // build it.
                        if (isAdded()) {
                            showResultDialog("ERROR", "Please Try after few second !!", 1, -1);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    canSpin = false;
                    t.printStackTrace();
                    if (isAdded()) {
                        showResultDialog("ERROR", "Please Try after few second !!", 1, -1);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void spinTo(final int position) {

        // Example: position 3 rotates from 0° to 225° over 1000 + 5×45 = 1225 ms. Position 8 ends
        // at 0° after 1000 ms. setFillAfter keeps the wheel at its final angle.
        RotateAnimation rotate = new RotateAnimation(0, 360 - (position * 45), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration((1000) + ((8 - position) * 45));
        rotate.setInterpolator(new DecelerateInterpolator());
        rotate.setFillAfter(true);
        binding.spinImage.setDrawingCacheEnabled(true);
        // The animation resource has to define a rotation, or this cast throws.
        RotateAnimation presetRotation = (RotateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.spinrotate);
        presetRotation.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                binding.spinImage.startAnimation(rotate);
            }
        });

        rotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {

                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

                // spinResult is set only when the wheel lands, so the ad listener reads the code
                // of this spin.
                spinResult = position;

                // The progress dialog shows for 500 ms before the rewarded ad is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        claimHelper.showAd();
                    }
                }, 500);


            }
        });
        // The preset spin runs first; its end starts the rotation that lands on the prize
        binding.spinImage.startAnimation(presetRotation);
    }

    /**
     * Each of the five codes comes up with chance 1 in 5, so a spin loses (code 8) one time in
     * five on average.
     */
    private int pickRandomPrize() {
        final Random random = new Random();
        int prizeCode = prizeCodes[random.nextInt(prizeCodes.length)];
        Log.d("SpinData", "Data : " + prizeCode);
        return prizeCode;
    }

    /**
     * Maps a prize code to the amount string shown to the user and sent to the server. Code 8 and
     * any unknown code give "0.0".
     */
    private String prizeAmount(int prizeCode) {
        switch (prizeCode) {
            case 1:
                return "0.0000001";
            case 2:
                return "0.0000002";
            case 3:
                return "0.0000005";
            case 4:
                return "0.0000010";
            case 8:
                return "0.0";
            default:
                return "0.0";
        }
    }

    private Dialog createProgressDialog() {
        Dialog progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null));
        progressDialog.getWindow().setLayout(
                (int) getActivity().getResources().getDimension(R.dimen._240sdp),
                (int) getActivity().getResources().getDimension(R.dimen._260sdp)
        );
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }


    /**
     * Type 0 shows only the success button as OK, which just closes the dialog. Type 1 shows only
     * the cancel button as OK, and it then shows another rewarded ad. Type 2 shows CLAIM and
     * CANCEL; CLAIM shows an interstitial, submits prizeAmount(spinValue) and shows a rewarded ad.
     * spinValue is read only for type 2, and callers pass -1 otherwise.
     */
    private void showResultDialog(String title, String alertMsg, int type, int spinValue) {

        Dialog resultDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resultDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null));
        resultDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        TextView alertTitle;
        TextView alertMessage;
        Button successButton;
        Button cancelButton;

        alertTitle = resultDialog.findViewById(R.id.dialog_title);
        alertMessage = resultDialog.findViewById(R.id.dialog_content);
        successButton = resultDialog.findViewById(R.id.button_success);
        cancelButton = resultDialog.findViewById(R.id.button_cancel);


        alertTitle.setText(title);
        alertMessage.setText(alertMsg);

        switch (type) {
            case 0:
                successButton.setText("OK");
                cancelButton.setVisibility(View.GONE);
                break;

            case 1:
                cancelButton.setText("OK");
                successButton.setVisibility(View.GONE);
                break;

            case 2:
                cancelButton.setText("CANCEL");
                successButton.setText("CLAIM");
                break;

        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.cancel();
                if (type == 1) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            claimHelper.showAd();
                        }
                    });
                }
            }
        });

        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.cancel();
                if (type == 2) {
                    // Automatic interstitials are turned off before one is shown directly here.
                    StartAppAd.disableAutoInterstitial();
                    StartAppAd.showAd(getActivity());
                    addBitcoinReward(prizeAmount(spinValue));

                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            claimHelper.showAd();
                        }
                    });
                }
            }
        });
        // Touches outside the dialog don't close it; the buttons do.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.show();


    }
}
