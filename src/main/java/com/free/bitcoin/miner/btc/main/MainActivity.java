/*
 * Hosts one container and six buttons; each button's listener replaces the container's content
 * with a new instance of its screen class and pushes the change on the back stack under the
 * class's simple name. The binding is public so code holding the activity, such as the tests, can
 * reach its views.
 */
package com.free.bitcoin.miner.btc.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.free.bitcoin.miner.btc.R;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.AccountFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ActivityMainBinding;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DataBindingUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.EarnFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.InviteActions;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.LeaderboardFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.SpinFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.WalletFragment;

/**
 * Shows one screen at a time in its container; the row of buttons opens each screen on the back
 * stack, so that a screen's back control returns.
 */
public class MainActivity extends FragmentActivity {
    public ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, then set as the content view, so the
        // binding's root becomes the activity's whole view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(binding.getRoot());

        binding.spinButton.setOnClickListener(opens(SpinFragment.class));
        binding.earnButton.setOnClickListener(opens(EarnFragment.class));
        binding.leaderboardButton.setOnClickListener(opens(LeaderboardFragment.class));
        binding.walletButton.setOnClickListener(opens(WalletFragment.class));
        binding.inviteButton.setOnClickListener(opens(InviteActions.class));
        binding.accountButton.setOnClickListener(opens(AccountFragment.class));
    }

    /**
     * Makes one listener per screen class; the screen itself is created only on click, so each
     * click yields a fresh instance rather than reusing the last one.
     */
    private View.OnClickListener opens(final Class<? extends Fragment> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes whatever screen is showing and addToBackStack records that, so
                // back pops to the previous screen and, from the first one opened, to the empty
                // container.
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.fragmentContainer.getId(), Fragment.instantiate(MainActivity.this, screen.getName()))
                        .addToBackStack(screen.getSimpleName()).commit();
            }
        };
    }
}
