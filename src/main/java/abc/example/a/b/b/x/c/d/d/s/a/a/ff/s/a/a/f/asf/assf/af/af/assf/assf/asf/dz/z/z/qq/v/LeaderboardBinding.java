/*
 * Binds the leaderboard screen's root layout, list and ad view to fields by reading the slots that
 * mapBindings fills. The static table places the list at slot 1 and the ad at slot 2, with the
 * root at slot 0. No variables are bound, so executeBindings only clears dirtyFlags. markAllDirty
 * sets the flags to 1 and runs that pass once from the constructor.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;
import com.google.android.gms.ads.AdView;

public class LeaderboardBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    private final LinearLayout rootLayout;
    public final RecyclerView leaderboardList;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerView_leaderboard, 1);
        sViewsWithIds.put(R.id.adView_admob_banner, 2);
    }

    public LeaderboardBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // A length of 3 covers the root at slot 0 plus the two registered ids, the highest at slot
        // 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leaderboardList = (RecyclerView) bindings[1];
        setRootTag(view);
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

    public static LeaderboardBinding bindLeaderboard(View view, BindingComponent bindingComponent) {
        // The root view's tag must equal this layout's name string; any other tag, including null,
        // throws a RuntimeException naming the tag.
        if ("layout/fragment_leaderboard_0".equals(view.getTag())) {
            return new LeaderboardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
