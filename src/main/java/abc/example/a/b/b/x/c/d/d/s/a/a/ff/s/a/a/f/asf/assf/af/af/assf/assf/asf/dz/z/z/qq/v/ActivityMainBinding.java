/*
 * Finds the main layout's six buttons and its fragment container by id and exposes them as fields;
 * with no variables, its binding pass only clears the dirty flag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;

/**
 * Exposes the main activity's views: the row of screen buttons and the container that shows one
 * screen at a time. No variables are bound.
 */
public class ActivityMainBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    /**
     * Every child view here is found by id through this map, none by binding_N tags, so no child
     * tags are cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button spinButton;
    public final Button earnButton;
    public final Button leaderboardButton;
    public final Button walletButton;
    public final Button inviteButton;
    public final Button accountButton;
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;
    /**
     * Stays nonzero only until the constructor's pass, which leaves it at 0.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.button_main_spin, 1);
        sViewsWithIds.put(R.id.button_main_earn, 2);
        sViewsWithIds.put(R.id.button_main_leaderboard, 3);
        sViewsWithIds.put(R.id.button_main_wallet, 4);
        sViewsWithIds.put(R.id.button_main_invite, 5);
        sViewsWithIds.put(R.id.button_main_account, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }

    public ActivityMainBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the root at 0 through its layout tag, and the map's indexes 1 to 7.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.spinButton = (Button) bindings[1];
        this.earnButton = (Button) bindings[2];
        this.leaderboardButton = (Button) bindings[3];
        this.walletButton = (Button) bindings[4];
        this.inviteButton = (Button) bindings[5];
        this.accountButton = (Button) bindings[6];
        this.fragmentContainer = (FrameLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // From here on the root's tag is this binding, so bindActivityMain on the same view
        // throws.
        setRootTag(view);
        // The pass this starts only resets the flag, which leaves hasPendingBindings false.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bindActivityMain(View view, BindingComponent bindingComponent) {
        // Any other tag, including an earlier binding, ends in the exception below.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
