// Stand-in for the reward-box SDK's base fragment.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlertDialog;
import android.content.Context;

/** Base fragment that shows a received box reward in a dialog. */
public abstract class BaseFragment extends android.support.v4.app.Fragment {

    /** Shows the reward in an AlertDialog titled "Reward", with an OK button. */
    public void onRewardResultReceived(RewardResult result) {
        Context context = getActivity();
        if (context == null || result == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Reward")
                .setMessage("You opened " + result.getName() + " and got " + result.getValue() + ".")
                .setPositiveButton("OK", null)
                .show();
    }
}
