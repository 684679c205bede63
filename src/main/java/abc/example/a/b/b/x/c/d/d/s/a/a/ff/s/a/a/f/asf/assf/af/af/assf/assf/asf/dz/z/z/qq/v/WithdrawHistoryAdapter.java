/*
 * Binds a list of WithdrawHistoryItem entries to history rows: each bind copies one item's amount,
 * address and status into the row's three text views, and the count is the list's current size.
 * The list is kept by reference, so the caller's changes show only after the adapter is notified.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;

import java.util.List;

/**
 * The withdraw history's rows: each request's amount, address and status.
 */
public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<WithdrawHistoryItem> items;

    public WithdrawHistoryAdapter(Context context, List<WithdrawHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WithdrawHistoryItem item = items.get(position);
        holder.amount.setText(item.getAmount());
        holder.address.setText(item.getAddress());
        holder.status.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the three text views found once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView amount;
        final TextView address;
        final TextView status;

        ViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.textView_history_amount);
            address = view.findViewById(R.id.textView_history_address);
            status = view.findViewById(R.id.textView_history_status);
        }
    }
}
