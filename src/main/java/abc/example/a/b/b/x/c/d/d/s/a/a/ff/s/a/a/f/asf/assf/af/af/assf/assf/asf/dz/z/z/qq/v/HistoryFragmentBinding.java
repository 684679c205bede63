/*
 * Finds the history layout's back image and list by id and exposes them as fields. Its binding
 * pass has no variables and only clears the dirty flag.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.free.bitcoin.miner.btc.R;

/**
 * Exposes the withdraw history screen's views: the back image and the list. No variables are
 * bound.
 */
public class HistoryFragmentBinding extends BaseBinding {
    private static final BaseBinding.IncludedViews sIncludes = null;
    /**
     * Both child views are found by id; no binding_N tags are used.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backButton;
    public final RecyclerView historyList;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageView_history_back, 1);
        sViewsWithIds.put(R.id.recyclerView_history, 2);
    }

    public HistoryFragmentBinding(BindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Three slots: the root at 0 through its layout tag, and the back image and list at 1 and
        // 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) bindings[1];
        this.historyList = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After this the root's tag is the binding, so bindHistory on the same view throws.
        setRootTag(view);
        // Runs one pass, which leaves the flag at 0.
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

    public static HistoryFragmentBinding bindHistory(View view, BindingComponent bindingComponent) {
        // Any other tag, including an earlier binding, ends in the exception below.
        if ("layout/fragment_history_0".equals(view.getTag())) {
            return new HistoryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
