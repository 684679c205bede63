/*
 * Binds the wallet screen: the balance text with its rupee, dollar and euro texts, the withdraw
 * and history buttons, a tab layout with its view pager, a banner image and an ad view. These sit
 * at slots 1 to 10 of the array that mapBindings fills and are cast into public fields for callers
 * to use. The root layout at slot 0 stays private. With no bound variables, executeBindings only
 * resets dirtyFlags; markAllDirty sets it to 1 and runs the bindings once from the constructor.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.customviews.CTextView;
import com.google.android.gms.ads.AdView;

public class WalletBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CTextView balanceText;
    public final AdView adView;
    public final Button historyButton;
    public final Button withdrawButton;
    public final ImageView bannerImage;
    public final CTextView dollarText;
    public final CTextView euroText;
    public final CTextView rupeeText;
    public final ViewPager walletPager;
    public final TabLayout walletTabs;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The number beside each id is the index the constructor reads; for example,
        // textView_wallet_dollor is at 3 and becomes dollarText, while the rupee text is at 2.
        sViewsWithIds.put(R.id.textView_wallet_balance, 1);
        sViewsWithIds.put(R.id.textView_wallet_rupee, 2);
        sViewsWithIds.put(R.id.textView_wallet_dollor, 3);
        sViewsWithIds.put(R.id.textView_wallet_euro, 4);
        sViewsWithIds.put(R.id.btn_withdraw, 5);
        sViewsWithIds.put(R.id.btn_history, 6);
        sViewsWithIds.put(R.id.tabLayout_wallet, 7);
        sViewsWithIds.put(R.id.viewPager_wallet, 8);
        sViewsWithIds.put(R.id.img_banner, 9);
        sViewsWithIds.put(R.id.adView_admob_banner, 10);
    }

    public WalletBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eleven slots cover index 0 for the root plus the ten registered ids, which run up to
        // index 10.
        Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[10];
        this.historyButton = (Button) bindings[6];
        this.withdrawButton = (Button) bindings[5];
        this.bannerImage = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.walletTabs = (TabLayout) bindings[7];
        this.balanceText = (CTextView) bindings[1];
        this.dollarText = (CTextView) bindings[3];
        this.euroText = (CTextView) bindings[4];
        this.rupeeText = (CTextView) bindings[2];
        this.walletPager = (ViewPager) bindings[8];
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
            // Non-zero flags, either the initial -1 or the 1 from markAllDirty, mean a binding
            // pass is still owed.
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

    public static WalletBinding bindWallet(View view, BindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, including null,
        // throws a RuntimeException that names it.
        if ("layout/fragment_wallet_0".equals(view.getTag())) {
            return new WalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
