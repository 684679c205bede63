/*
 * Shows the signed-in user's account screen. onCreateView inflates the layout through data
 * binding, and setupViews fills it from stored preferences, attaches a click handler and loads a
 * banner ad. Clicks on the feedback, rate and logout buttons reach the inner listener, which tells
 * them apart by comparing the clicked view with the binding's fields. Logout clears the stored
 * session, opens LoginActivity and closes the host activity.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;
import com.free.bitcoin.miner.btc.main.LoginActivity;

public class AccountFragment extends Fragment {


    AccountBinding accountBinding;
    private PrefManager session;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        accountBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        setupViews();
        return accountBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (accountBinding.adView != null) {
            accountBinding.adView.resume();
        }
    }


    private void setupViews() {

        // The preference store is created here, so the logout branch of AccountClickListener
        // relies on setupViews having run in onCreateView.
        session = new PrefManager(getActivity());

        accountBinding.setName(session.getString(PrefKeys.userNameKey));
        accountBinding.setImageUrl(session.getString(PrefKeys.userImageKey));
        accountBinding.setHandler(new AccountClickListener());

        accountBinding.adView.loadAd(new AdRequest.Builder().build());
        // Hides the promotional banner only when the stored "appInstalled" value is exactly "YES";
        // any other value leaves it visible and clickable.
        if(session.getString("appInstalled").equals("YES")){
            accountBinding.bannerImage.setVisibility(View.GONE);
        }
        accountBinding.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarketPage("com.bitcoin.miner.earn.free.btc");
            }
        });

    }

    /**
     * Tries the store app's market: URI first; if no activity can handle it, the
     * ActivityNotFoundException path opens the same details page over https instead.
     */
    private void openMarketPage(String appPackageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    public class AccountClickListener {

        public void onClick(View view) {
            // Views are matched by identity against the three bound buttons, so a click from any
            // other view does nothing.
            if (view == accountBinding.feedbackButton) {
                ApiClient.sendFeedbackEmail(getActivity());
            } else if (view == accountBinding.rateButton) {
                ApiClient.openAppStore(getActivity(), getActivity().getPackageName());
            } else if (view == accountBinding.logoutButton) {
                // The session is cleared before LoginActivity starts.
                session.clear(getActivity());
                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Finishing the host activity takes the account screen off the back stack, so
                // pressing back on the login screen does not return to it.
                getActivity().finish();
            }
        }
    }
}
