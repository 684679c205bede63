/*
 * Fetches a ranked list of balance entries from the server and shows it in a vertical list, with a
 * banner ad above it. onCreateView inflates the binding and calls setUpViews, which builds the
 * progress dialog, sets up the list and starts loadLeaderboard. The request runs asynchronously
 * while the progress dialog is showing. A reply with status "1" replaces the list contents and
 * installs a new adapter. The pending call is kept in leaderboardCall so onDestroyView can cancel
 * it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderboardFragment extends Fragment {

    /**
     * Assigned in onCreateView; every later method reaches its views through it, so none of them
     * may run before inflation.
     */
    LeaderboardBinding binding;
    private PrefManager prefs;
    private Dialog dialog;
    private List<BalanceItem> leaderboardItems = new ArrayList<>();
    private LeaderboardAdapter adapter;
    private Call<BalanceResponse> leaderboardCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard, container, false);
        setUpViews();
        return binding.getRoot();
    }

    private void setUpViews() {
        // prefs and dialog have to exist before loadLeaderboard runs, because that method shows
        // the dialog at once.
        prefs = new PrefManager(getActivity());
        dialog = createProgressDialog();
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.leaderboardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.leaderboardList.addItemDecoration(new ItemSpacingDecoration(getActivity()));
        loadLeaderboard();
    }

    private void loadLeaderboard() {
        try {
            dialog.show();
            leaderboardCall = ApiClient.getService(getActivity()).leaderBoard(AppConstants.getEndpoint(getActivity(), AppConstants.encryptedBlob4));
            leaderboardCall.enqueue(new Callback<BalanceResponse>() {
                @Override
                public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                    // The dialog is dismissed before parsing, so the spinner closes even when the
                    // body turns out unusable.
                    dialog.dismiss();
                    try {
                        BalanceResponse balanceResponse = response.body();
                        // A null body or any status other than "1" leaves the current list and
                        // adapter as they were.
                        if (balanceResponse != null && balanceResponse.getStatus().equals("1")) {
                            // The old list object is emptied before the field points at the new
                            // data, and a new adapter is built on every load rather than the old
                            // one being refreshed.
                            leaderboardItems.clear();
                            leaderboardItems = balanceResponse.getData();
                            adapter = new LeaderboardAdapter(getActivity(), leaderboardItems);
                            binding.leaderboardList.setAdapter(adapter);
                        }

                    } catch (Exception e) {
                        // Any exception here, such as a null status, is only logged, and the list
                        // keeps its earlier contents.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BalanceResponse> call, Throwable t) {
                    // After a network failure or a cancelled call the dialog closes and nothing
                    // else changes.
                    dialog.dismiss();
                    t.printStackTrace();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        // The view goes: its request is cancelled and its progress closed; onCreateView loads again
        if (leaderboardCall != null) {
            leaderboardCall.cancel();
        }
        dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Builds a titleless dialog with a transparent background around the progress layout, sized
     * from two dimension resources; touches outside it don't close it.
     */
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
}
