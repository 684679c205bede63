/*
 * Gives every row of a RecyclerView the same bottom gap, read once in pixels from a dimension
 * resource when the decoration is made.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.free.bitcoin.miner.btc.R;

/**
 * Leaves a gap below each row of a list.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so each row, the last one included, gets the gap below it
        // and none above or beside it.
        outRect.bottom = spacing;
    }
}
