/*
 * Binds the spin screen's views: the spin back, wheel, overlay text, arrow, claim button, banner
 * image and ad view. They are read from slots 1 through 7 of the mapBindings array, with the root
 * layout at slot 0. The class binds no variables, so executeBindings only resets dirtyFlags to 0;
 * the constructor sets the flags to 1 and runs that pass once. Callers work with the public view
 * fields directly.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.customviews.CButton;
import com.free.bitcoin.miner.btc.customviews.CTextView;
import com.google.android.gms.ads.AdView;

public class SpinBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView bannerImage;
    public final CButton claimButton;
    public final ImageView spinArrow;
    public final ImageView spinBack;
    public final ImageView spinImage;
    public final CTextView spinOverlayText;
    public final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The number beside each id is the slot the constructor reads, so the array size of 8
        // passed to mapBindings is needed to reach slot 7.
        sViewsWithIds.put(R.id.imageView_spin_back, 1);
        sViewsWithIds.put(R.id.imageView_spin, 2);
        sViewsWithIds.put(R.id.textView_spin_overlay, 3);
        sViewsWithIds.put(R.id.imageView_spin_arrow, 4);
        sViewsWithIds.put(R.id.button_spin_claim_more_bitcoin, 5);
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.adView_admob_banner, 7);
    }

    public SpinBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.claimButton = (CButton) bindings[5];
        this.spinImage = (ImageView) bindings[2];
        this.spinArrow = (ImageView) bindings[4];
        this.spinBack = (ImageView) bindings[1];
        this.bannerImage = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinOverlayText = (CTextView) bindings[3];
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
            // Any non-zero value counts as pending, whether the initial -1 or the 1 set by
            // markAllDirty.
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

    public static SpinBinding bindSpin(View view, BindingComponent bindingComponent) {
        // Any tag other than this layout's name, including null, throws a RuntimeException
        // carrying the tag.
        if ("layout/fragment_spin_0".equals(view.getTag())) {
            return new SpinBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
