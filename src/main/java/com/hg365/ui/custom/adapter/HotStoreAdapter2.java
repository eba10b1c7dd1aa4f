/*
 * Shows HotStore entries in a RecyclerView, one inflated row per store with name, address,
 * distance, order count, business hours, a rounded picture and a channel label. The caller
 * replaces the whole list through setStores, which copies the entries into the adapter's own list
 * and asks for a full redraw. onBindViewHolder then reads that list by position. Row taps go to an
 * optional OnItemViewClickListener with the tapped position, and the listener can be set or
 * swapped after rows already exist.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.HotStore;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HotStoreAdapter2 extends RecyclerView.Adapter<HotStoreAdapter2.HotStoreViewHolder> {
    /**
     * The adapter owns this list; setStores copies into it, so later adds or removes on the
     * caller's list do not reach the view.
     */
    private List<HotStore> stores = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel size of one dp for this context, computed once in the constructor.
     */
    private int unitPx = 0;
    private OnItemViewClickListener listener;
    public HotStoreAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        unitPx = DensityUtil.dpToPx(context, 1.0F);
    }

    /**
     * Returns the adapter's own list, not a copy; whoever changes it directly must also notify the
     * adapter.
     */
    public List<HotStore> getStores() {
        return stores;
    }

    /**
     * Clears, refills and signals a full data change. storeList must not be null, because addAll
     * throws on null, and an empty list empties the view.
     */
    public void setStores(List<HotStore> storeList) {
        stores.clear();
        stores.addAll(storeList);
        notifyDataSetChanged();
    }


    @Override
    public HotStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_hot_store, parent, false);
        final HotStoreViewHolder viewHolder = new HotStoreViewHolder(view);
        // The click listener is attached once per holder, not on each bind, and reads the position
        // at tap time, so a reused holder reports its current row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is passed on unchecked, so it can be RecyclerView.NO_POSITION when
                // a tap lands while an update is pending.
                int position = viewHolder.getAdapterPosition();
                if(listener != null) {
                    listener.onItemClick(position, view);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(HotStoreViewHolder holder, int position) {
        HotStore store = stores.get(position);
        holder.nameText.setText(store.storeName);
        holder.addressText.setText(store.addressDetail);
        holder.distanceText.setText(store.distance);
        // The count is joined to a fixed suffix by string concatenation, so a storeOrderNum of 12
        // shows as 12 followed by that suffix.
        holder.orderCountText.setText(store.storeOrderNum + "单");
        holder.hoursText.setText(store.businessHours);
        ImageLoader2.loadRoundedImage(context, store.picUrl, holder.picImage);
        // The channel label is the same constant on every row, whatever the store.
        holder.channelText.setText("检");
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Finds the row's child views once at creation so that binding does not repeat findViewById
     * lookups.
     */
    public class HotStoreViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView picImage;
        private TextView addressText;
        private TextView distanceText;
        private TextView orderCountText;
        private TextView hoursText;
        private LinearLayout channelLayout;
        private TextView channelText;
        public HotStoreViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_store_name);
            picImage = itemView.findViewById(R.id.iv_pic);
            addressText = itemView.findViewById(R.id.tv_store_addr);
            distanceText = itemView.findViewById(R.id.tv_dis);
            orderCountText = itemView.findViewById(R.id.tv_ordernum);
            hoursText = itemView.findViewById(R.id.tv_businessHours);
            channelLayout = itemView.findViewById(R.id.lay_channelService);
            channelText = itemView.findViewById(R.id.tv_ChannelService);
        }
    }

    /**
     * May be null; the row tap handler checks for null first, so clearing it just makes taps do
     * nothing.
     */
    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
