/*
 * Inflates a layout and chooses its binding class by the layout's resource id. bind() hands the
 * view to that class's static bind method, which checks the root's tag before building the
 * binding.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.bitcoin.miner.btc.R;

/**
 * Inflates a layout and binds it with the binding class made for that layout.
 */
public class DataBindingUtil {
    /**
     * The bindings keep no state from the component, so null serves.
     */
    private static final BindingComponent defaultComponent = null;

    @SuppressWarnings("unchecked")
    public static <T extends BaseBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // With attachToParent set, inflate returns the parent, so the new view is taken as its
            // last child.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        // The caller's T must match the layout's binding class; otherwise the caller's assignment
        // throws ClassCastException.
        return (T) bind(view, layoutId);
    }

    private static BaseBinding bind(View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return ActivityMainBinding.bindActivityMain(view, defaultComponent);
            case R.layout.fragment_spin:
                return SpinBinding.bindSpin(view, defaultComponent);
            case R.layout.fragment_earn:
                return EarnFragmentBinding.bindEarn(view, defaultComponent);
            case R.layout.fragment_leaderboard:
                return LeaderboardBinding.bindLeaderboard(view, defaultComponent);
            case R.layout.fragment_wallet:
                return WalletBinding.bindWallet(view, defaultComponent);
            case R.layout.fragment_withdraw:
                return WithdrawBinding.bindWithdraw(view, defaultComponent);
            case R.layout.fragment_history:
                return HistoryFragmentBinding.bindHistory(view, defaultComponent);
            case R.layout.fragment_account:
                return AccountBinding.bindAccount(view, defaultComponent);
            case R.layout.fragment_invite:
                return InviteBinding.bindInviteFragment(view, defaultComponent);
            default:
                // Reached for any layout id without a binding class.
                throw new IllegalArgumentException("no binding for layout " + layoutId);
        }
    }
}
