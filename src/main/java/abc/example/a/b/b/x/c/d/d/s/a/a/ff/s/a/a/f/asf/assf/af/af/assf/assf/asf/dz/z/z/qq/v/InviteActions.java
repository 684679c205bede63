/*
 * Inflates the invite layout, hands its binding the stored user id and a listener, and loads the
 * banner ad. A click on that listener builds a plain-text share intent and opens a chooser.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdRequest;

/**
 * Invite screen: shows the user's invite code (the user id) and shares it from the invite button
 * and from the share icon.
 */
public class InviteActions extends Fragment {

    InviteBinding binding;
    private PrefManager prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent false: the fragment returns the root, and the container adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invite, container, false);
        prefs = new PrefManager(getActivity());
        binding.setText(prefs.getString(AppConstants.userIdKey));
        binding.setHandler(new InviteActionListener());
        binding.adView.loadAd(new AdRequest.Builder().build());
        return binding.getRoot();
    }

    public class InviteActionListener {

        public void onClick(View view) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The id is read again from prefs at click time.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_message, prefs.getString(AppConstants.userIdKey)));
            // The chooser asks for an app on every share.
            startActivity(Intent.createChooser(share, getString(R.string.invite)));
        }
    }
}
