/*
 * Binds the invite screen's views. The constructor pulls the code text, share icon, invite button
 * and ad view out of the array that mapBindings returns, then calls markAllDirty so the bindings
 * run once. dirtyFlags holds a bit for the handler (1), one for the text (2) and one for the
 * initial pass (4). The setters set their bit, and executeBindings clears all bits under the
 * instance lock before doing its work. Both click listeners are ClickDispatcher instances that
 * call back into onViewClicked with id 1 or 2, which forwards to whichever handler is set when the
 * click arrives.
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

public class InviteBinding extends BaseBinding implements ClickDispatcher.ClickHandler {
    private static final BaseBinding.IncludedViews sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; only the ad view is registered here, at slot
     * 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final CButton inviteButton;
    public final ImageView shareIcon;
    private InviteActions.InviteActionListener handler;
    private String text;
    private final LinearLayout rootLayout;
    public final CTextView codeText;
    private final View.OnClickListener inviteClickListener;
    private final View.OnClickListener shareClickListener;
    /**
     * The initial -1 sets every bit, but the constructor replaces it with 4 through markAllDirty.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.adView_admob_banner, 4);
    }

    public InviteBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[4];
        this.inviteButton = (CButton) bindings[3];
        this.inviteButton.setTag(null);
        this.shareIcon = (ImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText = (CTextView) bindings[1];
        this.codeText.setTag(null);
        setRootTag(view);
        this.inviteClickListener = new ClickDispatcher(this, 2);
        this.shareClickListener = new ClickDispatcher(this, 1);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Bit 4 alone marks the first pass, which in executeBindings both attaches the click
            // listeners and pushes the text.
            this.dirtyFlags = 4;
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

    public void setHandler(InviteActions.InviteActionListener handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // executeBindings has no branch for bit 1, because the handler is read only when a click
        // arrives, so a new handler takes effect without any view update.
        requestRebind(1);
        super.executePendingBindings();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind(5);
        super.executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InviteActions.InviteActionListener handler = this.handler;
        String text = this.text;
        // Listeners are attached only on the initial pass; a later setText sets bit 2 only, and 4
        // & 2 is 0, so they are not attached again.
        if ((4 & dirtyFlags) != 0) {
            this.inviteButton.setOnClickListener(this.inviteClickListener);
            this.shareIcon.setOnClickListener(this.shareClickListener);
        }
        // Mask 6 covers bits 2 and 4, so the text is pushed on the first pass and after each
        // setText; for flags of 2, 6 & 2 gives 2, which is non-zero.
        if ((6 & dirtyFlags) != 0) {
            BindingAdapters.setText(this.codeText, text);
        }
    }

    @Override
    public final void onViewClicked(int fromId, View view) {
        boolean hasHandlers = false;
        InviteActions.InviteActionListener handler;
        switch (fromId) {
            case 1:
                handler = this.handler;
                if (handler != null) {
                    hasHandlers = true;
                }
                if (hasHandlers) {
                    handler.onClick(view);
                    return;
                }
                return;
            case 2:
                handler = this.handler;
                if (handler != null) {
                    hasHandlers = true;
                }
                if (hasHandlers) {
                    handler.onClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static InviteBinding bindInviteFragment(View view, BindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, with the tag in the message.
        if ("layout/fragment_invite_0".equals(view.getTag())) {
            return new InviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
