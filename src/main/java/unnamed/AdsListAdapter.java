/*
 * Shows a list of AdItem entries in a RecyclerView, either as header rows or as ad cards. An item
 * is a header when its app name is one of two marker strings; the same check picks the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. Ad cards are tinted with the item's
 * colors and load their icon with Picasso. Tapping a card opens the app's store page, with the
 * from string added as the referrer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.support.exitpage.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdsListAdapter extends RecyclerView.Adapter<AdsListAdapter.Holder> {

    private static final int HEADER = 0, AD = 1;

    private final Context context;
    private final ArrayList<AdItem> items;
    private final String from;

    public AdsListAdapter(Context context, ArrayList<AdItem> items, String from) {
        this.context = context;
        this.items = items;
        this.from = from;
    }

    @Override
    public int getItemViewType(int position) {
        String name = items.get(position).getAppName();
        // For example, an item named SearchCode or RecomondedCode gets HEADER (0), and any other
        // name gets AD (1).
        return name.equals("SearchCode") || name.equals("RecomondedCode") ? HEADER : AD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(
                viewType == HEADER ? R.layout.lib_exit_item_header : R.layout.lib_exit_item_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AdItem item = items.get(position);
        if (getItemViewType(position) == HEADER) {
            // A SearchCode header shows its description followed by found, so a description of 2
            // reads 2 found. The other marker always reads Recommended. Returning here leaves the
            // other views untouched.
            holder.name.setText(item.getAppName().equals("SearchCode") ? item.getAppDesc() + " found" : "Recommended");
            return;
        }
        // Each color must be a string that Color.parseColor accepts, such as the hex values in
        // AdConfig; anything else makes it throw IllegalArgumentException.
        holder.itemView.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
        holder.name.setText(item.getAppName());
        holder.name.setTextColor(Color.parseColor(item.getTextColor()));
        holder.tag.setText(item.getAppTag());
        holder.tag.setTextColor(Color.parseColor(item.getAccentColor()));
        holder.desc.setText(item.getAppDesc());
        holder.desc.setTextColor(Color.parseColor(item.getTextColor()));
        holder.install.setBackgroundColor(Color.parseColor(item.getButtonColor()));
        Picasso.with(context).load(item.getIconUrl()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + item.getPkgName() + "&referrer=" + from)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views of one row. findViewById returns null for views that the inflated layout
     * lacks, which headers tolerate because only name is used for them.
     */
    static class Holder extends RecyclerView.ViewHolder {

        final TextView name, tag, desc, install;
        final ImageView icon;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.ad_name);
            tag = view.findViewById(R.id.ad_tag);
            desc = view.findViewById(R.id.ad_desc);
            install = view.findViewById(R.id.ad_install);
            icon = view.findViewById(R.id.ad_icon);
        }
    }
}
