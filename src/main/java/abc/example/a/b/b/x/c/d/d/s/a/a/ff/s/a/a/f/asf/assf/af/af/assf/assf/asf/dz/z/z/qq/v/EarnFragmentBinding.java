/*
 * Finds the earn layout's back image, six buttons and ad view by id and exposes them as fields.
 * Its binding pass has no variables and only clears the dirty flag, which the constructor's first
 * pass leaves at 0.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.customviews.CButton;
import com.google.android.gms.ads.AdView;

/**
 * Exposes the earn screen's views: the back image, the three boxes, the video button and the two
 * app buttons. No variables are bound.
 */
public class EarnFragmentBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    /**
     * All eight child views are found by id through this map, none by binding_N tags, so their
     * tags are left as they are.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView backButton;
    public final CButton coinBoxButton;
    public final CButton videoBoxButton;
    public final CButton luckyBoxButton;
    public final CButton watchVideoButton;
    public final CButton firstAppButton;
    public final CButton secondAppButton;
    private final LinearLayout rootLayout;
    /**
     * Nonzero from creation until the constructor's pass.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageView_earn_back, 1);
        sViewsWithIds.put(R.id.button_coin_box, 2);
        sViewsWithIds.put(R.id.button_video_box, 3);
        sViewsWithIds.put(R.id.button_lucky_box, 4);
        sViewsWithIds.put(R.id.button_watch_video, 5);
        sViewsWithIds.put(R.id.button_first_app, 6);
        sViewsWithIds.put(R.id.button_second_app, 7);
        sViewsWithIds.put(R.id.adView_admob_banner, 8);
    }

    public EarnFragmentBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Nine slots: the root at 0 through its layout tag, and the map's indexes 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[8];
        this.backButton = (ImageView) bindings[1];
        this.coinBoxButton = (CButton) bindings[2];
        this.videoBoxButton = (CButton) bindings[3];
        this.luckyBoxButton = (CButton) bindings[4];
        this.watchVideoButton = (CButton) bindings[5];
        this.firstAppButton = (CButton) bindings[6];
        this.secondAppButton = (CButton) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Replaces the layout tag with this binding, so bindEarn on the same view again throws.
        setRootTag(view);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true, so the pass below runs.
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
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    public static EarnFragmentBinding bindEarn(View view, BindingComponent bindingComponent) {
        // Only a root that still carries the earn layout's tag is accepted.
        if ("layout/fragment_earn_0".equals(view.getTag())) {
            return new EarnFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
