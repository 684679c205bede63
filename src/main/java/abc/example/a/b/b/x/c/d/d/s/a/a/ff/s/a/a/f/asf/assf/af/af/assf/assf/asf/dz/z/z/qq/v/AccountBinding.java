/*
 * Wires the account layout's views into fields and keeps a name, an image URL and a click handler
 * in step with them. Each setter stores its value, sets its bit in dirtyFlags and runs a binding
 * pass. executeBindings takes and clears the flags under the lock, then updates only the views
 * whose bits are set. The constructor finds the views through BaseBinding.mapBindings, makes three
 * ClickDispatchers that point back here, and runs a first full pass so the button listeners get
 * attached.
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

/**
 * Binds the account layout: the user's image and name, and the feedback, rate and logout buttons,
 * whose clicks all go to the same handler.
 */
public class AccountBinding extends BaseBinding implements ClickDispatcher.ClickHandler {
    private static final BaseBinding.IncludedViews sIncludes = null;
    /**
     * Maps only the banner image and ad view ids, to indexes 6 and 7; the views at indexes 1 to 5
     * can only be found by their binding_N tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView bannerImage;
    public final ImageView userImage;
    public final CTextView nameText;
    public final CButton feedbackButton;
    public final CButton rateButton;
    public final CButton logoutButton;
    private final LinearLayout rootLayout;
    /**
     * Null until setHandler runs; clicks before then are dropped.
     */
    private AccountFragment.AccountClickListener handler;
    private String name;
    private String imageUrl;
    private final View.OnClickListener feedbackClickListener;
    private final View.OnClickListener rateClickListener;
    private final View.OnClickListener logoutClickListener;
    /**
     * Bit 1 is the handler, bit 2 the name, bit 4 the image and bit 8 a full rebind.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.img_banner, 6);
        sViewsWithIds.put(R.id.adView_admob_banner, 7);
    }

    public AccountBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the root at 0, then indexes 1 to 7 as filled by tags and ids.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.bannerImage = (ImageView) bindings[6];
        this.userImage = (ImageView) bindings[1];
        // Clears the binding_1 tag that placed this view, as is done for each tagged view below; a
        // view that was not found would be null here and this call would throw.
        this.userImage.setTag(null);
        this.nameText = (CTextView) bindings[2];
        this.nameText.setTag(null);
        this.feedbackButton = (CButton) bindings[3];
        this.feedbackButton.setTag(null);
        this.rateButton = (CButton) bindings[4];
        this.rateButton.setTag(null);
        this.logoutButton = (CButton) bindings[5];
        this.logoutButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Replaces the root's layout tag with this binding, so binding the same view again finds
        // no layout tag and throws.
        setRootTag(view);
        // The ids 1 to 3 reach onViewClicked as fromId, which does not use them; the handler tells
        // the buttons apart by the view.
        this.feedbackClickListener = new ClickDispatcher(this, 1);
        this.rateClickListener = new ClickDispatcher(this, 2);
        this.logoutClickListener = new ClickDispatcher(this, 3);
        // Flag 8 falls inside both masks 10 and 12, so the first pass attaches the listeners and
        // runs the text and image setters. Name and URL are still null at that point, so the text
        // ends up empty and the avatar is shown.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Overwrites rather than ORs; 8 alone covers every branch in executeBindings.
            this.dirtyFlags = 8;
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

    public void setHandler(AccountFragment.AccountClickListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 matches no branch in executeBindings, because onViewClicked reads the field at
            // click time, so a new handler takes effect without updating any view.
            this.dirtyFlags |= 1;
        }
        // Posts another pass onto the root's queue; the immediate pass below clears the flags
        // first, so the posted one finds nothing unless another setter ran in between.
        requestRebind(1);
        super.executePendingBindings();
    }

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind(2);
        super.executePendingBindings();
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        requestRebind(3);
        super.executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // new bit for the next pass, and that change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((8 & dirtyFlags) != 0) {
            this.feedbackButton.setOnClickListener(this.feedbackClickListener);
            this.rateButton.setOnClickListener(this.rateClickListener);
            this.logoutButton.setOnClickListener(this.logoutClickListener);
        }
        // For example, after setName the flags are 2: 2 & 10 = 2, so the text updates; 2 & 12 = 0,
        // so the image is left as it is; 2 & 8 = 0, so the listeners are not reattached.
        if ((10 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.nameText, this.name);
        }
        if ((12 & dirtyFlags) != 0) {
            BindingAdapters.setImageUrl(this.userImage, this.imageUrl);
        }
    }

    @Override
    public final void onViewClicked(int fromId, View view) {
        // Read once into a local, so a concurrent setHandler(null) cannot clear it between the
        // check and the call.
        AccountFragment.AccountClickListener handler = this.handler;
        if (handler != null) {
            handler.onClick(view);
        }
    }

    public static AccountBinding bindAccount(View view, BindingComponent bindingComponent) {
        // The layout puts this string on its root. Any other tag throws, including the binding
        // left there by an earlier bind.
        if ("layout/fragment_account_0".equals(view.getTag())) {
            return new AccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
