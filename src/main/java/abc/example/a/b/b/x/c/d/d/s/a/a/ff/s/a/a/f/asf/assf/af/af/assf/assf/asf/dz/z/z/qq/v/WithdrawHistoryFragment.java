/*
 * Shows the user's withdrawal history in a vertical list. On view creation it shows a progress
 * dialog, fetches the history for the stored user id, and on a response with status "1" refills
 * the item list and binds a new adapter to it. Failures, null bodies and other statuses only
 * dismiss the spinner, leaving the list as it was.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.free.bitcoin.miner.btc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawHistoryFragment extends Fragment {

    HistoryFragmentBinding binding;
    private WithdrawHistoryAdapter adapter;
    private Dialog dialog;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful load
     * rather than replaced.
     */
    private List<WithdrawHistoryItem> withdrawItems = new ArrayList<>();
    private PrefManager prefManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        prefManager = new PrefManager(getActivity());
        // The dialog must exist before loadWithdrawHistory runs below, since that method shows it
        // without a null check.
        dialog=createProgressDialog();

        // The layout manager is set before any adapter, which the RecyclerView needs before it can
        // lay out items.
        binding.historyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.historyList.addItemDecoration(new ItemSpacingDecoration(getActivity()));

        loadWithdrawHistory();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Public so it can be called again to refresh; each call shows the spinner, and onResponse and
     * onFailure each dismiss it.
     */
    public void loadWithdrawHistory() {

        try {

            dialog.show();

            ApiClient.getService(getActivity()).withdrawHistory(AppConstants.getEndpoint(getActivity(), AppConstants.WITHDRAW_HISTORY), prefManager.getString(AppConstants.userIdKey))
                    .enqueue(new Callback<WithdrawHistoryResponse>() {
                        @Override
                        public void onResponse(Call<WithdrawHistoryResponse> call, Response<WithdrawHistoryResponse> response) {
                            dialog.dismiss();
                            try {
                                WithdrawHistoryResponse historyResponse = response.body();

                                // A null body, as Retrofit gives for an error status code, or a
                                // status other than "1" leaves the list unchanged.
                                if (historyResponse != null && historyResponse.getStatus().equals("1")) {
                                    // Clearing first keeps items from an earlier load from being
                                    // listed twice; a null data list makes addAll throw, which the
                                    // catch below absorbs.
                                    withdrawItems.clear();
                                    withdrawItems.addAll(historyResponse.getData());
                                    // A new adapter is made on every successful load, wrapping the
                                    // same list object.
                                    adapter = new WithdrawHistoryAdapter(getActivity(), withdrawItems);
                                    binding.historyList.setAdapter(adapter);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<WithdrawHistoryResponse> call, Throwable t) {
                            dialog.dismiss();
                            t.printStackTrace();

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same spinner as the earn screen: untitled, transparent window, sized by the
     * _240sdp and _260sdp dimensions, and not closed by outside touches.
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

}
