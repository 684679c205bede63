/*
 * Binds the withdraw form: a back image, the redeem balance text, three radio buttons for bitcoin,
 * paytm and paypal, the wallet address input and the submit button. These are read from slots 1 to
 * 7 of the mapBindings array into public fields, with the root layout at slot 0. No variables are
 * bound, so executeBindings only resets dirtyFlags under the instance lock, and hasPendingBindings
 * reports any non-zero flags. The constructor calls markAllDirty, which sets the flags to 1 before
 * running the bindings.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.free.bitcoin.miner.btc.R;
import com.free.bitcoin.miner.btc.customviews.CButton;
import com.free.bitcoin.miner.btc.customviews.CEditText;
import com.free.bitcoin.miner.btc.customviews.CTextView;

public class WithdrawBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CButton submitButton;
    public final CEditText addressInput;
    public final ImageView backImage;
    public final RadioButton bitcoinRadio;
    public final RadioButton paypalRadio;
    public final RadioButton paytmRadio;
    public final CTextView redeemBalanceText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageView_withdraw_back, 1);
        sViewsWithIds.put(R.id.textView_redeem_balance, 2);
        // The radio slots are bitcoin at 3, paytm at 4 and paypal at 5; the constructor's casts
        // follow these numbers, not the order in which the fields are declared.
        sViewsWithIds.put(R.id.radio_bitcoin, 3);
        sViewsWithIds.put(R.id.radio_paytm, 4);
        sViewsWithIds.put(R.id.radio_paypal, 5);
        sViewsWithIds.put(R.id.editText_withdraw_wallet_address, 6);
        sViewsWithIds.put(R.id.button_withdraw_submit, 7);
    }

    public WithdrawBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots cover the root at 0 and the registered ids up to the submit button at 7.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.submitButton = (CButton) bindings[7];
        this.addressInput = (CEditText) bindings[6];
        this.backImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bitcoinRadio = (RadioButton) bindings[3];
        this.paypalRadio = (RadioButton) bindings[5];
        this.paytmRadio = (RadioButton) bindings[4];
        this.redeemBalanceText = (CTextView) bindings[2];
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

    public static WithdrawBinding bindWithdraw(View view, BindingComponent bindingComponent) {
        // The root view's tag must match this layout's name exactly; otherwise, including when the
        // tag is null, a RuntimeException naming the tag is thrown.
        if ("layout/fragment_withdraw_0".equals(view.getTag())) {
            return new WithdrawBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
