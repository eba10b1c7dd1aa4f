/*
 * Shows HotStore entries in the same security-check row layout as SecurityStoreAdapter, with a
 * 1-based index, store details, a rounded picture and a channel label that stays visible and holds
 * a fixed text. setStores replaces the whole list by copying it and asking for a full rebind. Row
 * taps go to an optional OnItemViewClickListener with the position looked up at tap time, and taps
 * without a valid position are dropped.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.HotStore;
import com.hg365.ui.view.listener.OnItemViewClickListener;
import com.hg365.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SecurityStoreCheckAdapter extends RecyclerView.Adapter<SecurityStoreCheckAdapter.SecurityStoreCheckViewHolder> {
    /**
     * Owned by the adapter and filled only by copying in setStores.
     */
    private List<HotStore> stores = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel size of one dp for this context, computed once in the constructor.
     */
    private int unitPx = 0;
    private OnItemViewClickListener listener;
    public SecurityStoreCheckAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        unitPx = DensityUtil.dpToPx(context, 1.0F);
    }

    /**
     * Hands out the live list; a caller that changes it must notify the adapter itself.
     */
    public List<HotStore> getStores() {
        return stores;
    }

    /**
     * Throws if storeList is null, and clears the view if it is empty. The rebind also refreshes
     * every row number.
     */
    public void setStores(List<HotStore> storeList) {
        stores.clear();
        stores.addAll(storeList);
        notifyDataSetChanged();
    }


    @Override
    public SecurityStoreCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adaper_securitycheck_store, parent, false);
        final SecurityStoreCheckViewHolder viewHolder = new SecurityStoreCheckViewHolder(view);
        // Set once per holder, so a recycled row keeps the same handler and reads its position
        // fresh on each tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // Taps on a holder with NO_POSITION, such as one being removed, are ignored, so
                // listeners never get -1.
                if(position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(position, view);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SecurityStoreCheckViewHolder holder, int position) {
        HotStore store = stores.get(position);
        holder.nameText.setText(store.storeName);
        holder.addressText.setText(store.addressDetail);
        holder.distanceText.setText(store.distance);
        // Joins storeOrderNum to a fixed suffix; a count of 3 shows as 3 followed by that text.
        holder.orderCountText.setText(store.storeOrderNum + "单");
        holder.hoursText.setText(store.businessHours);
        ImageLoader2.loadRoundedImage(context, store.picUrl, holder.picImage);
        // A 1-based row number taken from position: position 0 shows 1.
        holder.indexText.setText((position + 1) +"");
        // The same label text is set on every row, whatever the store.
        holder.channelText.setText("检");
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Finds the row views once at creation; unlike SecurityStoreAdapter, it leaves the channel
     * label visible.
     */
    public class SecurityStoreCheckViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView picImage;
        private TextView addressText;
        private TextView distanceText;
        private TextView orderCountText;
        private TextView hoursText;
        private TextView channelText;
        private TextView indexText;
        public SecurityStoreCheckViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_store_name);
            picImage = itemView.findViewById(R.id.iv_pic);
            addressText = itemView.findViewById(R.id.tv_store_addr);
            distanceText = itemView.findViewById(R.id.tv_dis);
            orderCountText = itemView.findViewById(R.id.tv_ordernum);
            hoursText = itemView.findViewById(R.id.tv_businessHours);
            channelText = itemView.findViewById(R.id.tv_ChannelService);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * May be null; taps are ignored until a listener is set.
     */
    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
