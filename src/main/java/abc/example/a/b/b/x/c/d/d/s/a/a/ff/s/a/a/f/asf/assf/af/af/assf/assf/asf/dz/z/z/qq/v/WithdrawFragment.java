/*
 * Collects a payout method and address, sends a withdrawal request and reports the reply in a
 * full-screen alert. initViews builds one progress dialog and wires the controls. The submit
 * button checks that the trimmed address is not blank, then calls submitWithdrawal, which maps the
 * checked radio to a type code, shows the progress dialog and enqueues the call. The callback
 * closes that dialog first, then shows success or error. On success it asks the WalletFragment
 * registered in the application object to fetch balance and prices again.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.main.MyApplication;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment {

    WithdrawBinding binding;
    /**
     * One progress dialog per view, created in initViews and shown and dismissed around each
     * request.
     */
    private Dialog dialog;
    private PrefManager preferences;

    public WithdrawFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false);

        initViews();

        return binding.getRoot();
    }

    private void initViews() {
        preferences = new PrefManager(getActivity());

        dialog = createProgressDialog();

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is trimmed before both the blank check and the send, so surrounding
                // spaces never go out and an entry of only spaces counts as empty.
                if (TextUtils.isEmpty(binding.addressInput.getText().toString().trim())) {
                    Snackbar.make(binding.addressInput, "Enter Bitcoin Wallet Address.", Snackbar.LENGTH_LONG).show();
                } else {
                    submitWithdrawal(binding.addressInput.getText().toString().trim());
                }
            }
        });

        // Set once when the view is built; a balance the wallet stores later does not update this
        // text.
        binding.redeemBalanceText.setText(preferences.getString(AppConstants.userBalanceKey));

        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // The radios only change the hint; the chosen method is read from their checked state at
        // submit time.
        binding.bitcoinRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.addressInput.setHint(getResources().getString(R.string.label_withdraw_address_bitcoin));
            }
        });
        binding.paytmRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.addressInput.setHint(getResources().getString(R.string.label_withdraw_address_paytm));
            }
        });
        binding.paypalRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.addressInput.setHint(getResources().getString(R.string.label_withdraw_address_paypal));
            }
        });
    }

    private void submitWithdrawal(final String address) {
        try {
            dialog.show();

            // Maps the method to a code: bitcoinRadio gives 1, paypalRadio gives 2, and any other
            // state, paytmRadio or nothing checked, gives 3.
            String type = "1";
            if (binding.bitcoinRadio.isChecked()) {
                type = "1";
            } else if (binding.paypalRadio.isChecked()) {
                type = "2";
            } else {
                type = "3";
            }
            Call<ResponseBody> call = ApiClient.getService(getActivity()).withdrawBitcoin(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob3), type, preferences.getString(AppConstants.userIdKey), address);
            call.enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Dismissed before any branch, so the progress dialog closes on every reply,
                    // including replies that throw below.
                    dialog.dismiss();
                    try {
                        // A non-2xx reply gets the generic message, and its body is not read.
                        if (!response.isSuccessful()) {
                            showAlertDialog("ERROR", "Please Try after few second !!");
                            return;
                        }
                        String data = response.body().string();
                        if (data != null && data.length() > 0) {
                            JSONObject json = new JSONObject(data);

                            if (json != null && json.length() > 0) {
                                // Only a status of exactly 1 counts as success, and msg is shown
                                // in both cases. A missing status or msg throws into the catch,
                                // and then no alert appears.
                                if (json.getString("status").equals("1")) {
                                    showAlertDialog("SUCCESS", json.getString("msg"));
                                    MyApplication.getInstance().walletFragment.fetchBalance();
                                    MyApplication.getInstance().walletFragment.fetchInrPrice();
                                    MyApplication.getInstance().walletFragment.fetchUsdEurPrices();
                                } else {
                                    showAlertDialog("ERROR", json.getString("msg"));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    t.printStackTrace();
                    // showAlertDialog needs getActivity, which is null once the fragment is
                    // detached, so the alert is skipped then.
                    if (isAdded()) {
                        showAlertDialog("ERROR", "Please Try after few second !!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new full-screen dialog from the alert layout. The cancel button is hidden and OK
     * closes the dialog; outside touches do not dismiss it.
     */
    private void showAlertDialog(String title, String content) {
        final Dialog alertDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert, null));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final TextView dialog_title = alertDialog.findViewById(R.id.dialog_title);
        final TextView dialog_content = alertDialog.findViewById(R.id.dialog_content);
        final Button button_success = alertDialog.findViewById(R.id.button_success);
        final Button button_cancel = alertDialog.findViewById(R.id.button_cancel);
        dialog_title.setText(title);
        dialog_content.setText(content);
        button_success.setText("OK");
        button_cancel.setVisibility(View.GONE);
        button_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Makes a title-less progress dialog with a transparent window, so only the layout shows,
     * sized from two dimension resources. Outside touches do not close it, but the back key still
     * can.
     */
    private Dialog createProgressDialog() {
        Dialog progressDialog = new Dialog(getActivity());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_progress, null));
        progressDialog.getWindow().setLayout((int) getActivity().getResources().getDimension(R.dimen._240sdp), (int) getActivity().getResources().getDimension(R.dimen._220sdp));
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }
}
