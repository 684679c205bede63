/*
 * Binds a list of BalanceItem entries to leaderboard rows. RecyclerView asks for the count,
 * inflates one row per holder it needs, and each bind copies one item's name and balance into text
 * views and hands its image to BindingAdapters.setImageUrl. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;

import java.util.List;

/**
 * The leaderboard's rows: each user's image, name and balance.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
    private final Context context;
    private final List<BalanceItem> items;

    public LeaderboardAdapter(Context context, List<BalanceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // parent while leaving RecyclerView to attach the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_leaderboard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BalanceItem item = items.get(position);
        holder.name.setText(item.getName());
        holder.balance.setText(item.getBalance());
        BindingAdapters.setImageUrl(holder.image, item.getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's three views once when it is inflated, so rebinding a recycled row only
     * sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView balance;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageView_leader);
            name = view.findViewById(R.id.textView_leader_name);
            balance = view.findViewById(R.id.textView_leader_balance);
        }
    }
}
