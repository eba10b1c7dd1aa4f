/*
 * Shows a numbered list of HotStore entries in the security-check store row, with name, address,
 * distance, order count, hours, a rounded picture and a 1-based index. setStores copies the stores
 * into the adapter's list and redraws, and onBindViewHolder reads that list by position. Row taps
 * pass the current adapter position to an optional OnItemViewClickListener, and taps on rows with
 * no valid position are dropped. The layout's channel label is hidden on every row.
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

public class SecurityStoreAdapter extends RecyclerView.Adapter<SecurityStoreAdapter.SecurityStoreViewHolder> {
    /**
     * The adapter owns this list; setStores copies into it, so changes to the caller's list do not
     * show here.
     */
    private List<HotStore> stores = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel size of one dp for this context, computed once in the constructor.
     */
    private int unitPx = 0;
    private OnItemViewClickListener listener;
    public SecurityStoreAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        unitPx = DensityUtil.dpToPx(context, 1.0F);
    }

    /**
     * Returns the live list, not a copy; direct changes need a notify call from the caller.
     */
    public List<HotStore> getStores() {
        return stores;
    }

    /**
     * A null storeList makes addAll throw, and an empty one empties the view. The full rebind also
     * renumbers the index column.
     */
    public void setStores(List<HotStore> storeList) {
        stores.clear();
        stores.addAll(storeList);
        notifyDataSetChanged();
    }


    @Override
    public SecurityStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adaper_securitycheck_store, parent, false);
        final SecurityStoreViewHolder viewHolder = new SecurityStoreViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the holder is being removed or
                // an update is pending. Skipping it keeps listeners from indexing the list with
                // -1.
                if(position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(position, view);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SecurityStoreViewHolder holder, int position) {
        HotStore store = stores.get(position);
        holder.nameText.setText(store.storeName);
        holder.addressText.setText(store.addressDetail);
        holder.distanceText.setText(store.distance);
        // Suffix appended by concatenation, so a count of 5 shows as 5 followed by the fixed text.
        holder.orderCountText.setText(store.storeOrderNum + "单");
        holder.hoursText.setText(store.businessHours);
        ImageLoader2.loadRoundedImage(context, store.picUrl, holder.picImage);
        // The index is position plus one, so the first row shows 1 and the tenth shows 10. Because
        // it comes from position, it follows the list order, not any store field.
        holder.indexText.setText((position + 1) +"");
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public class SecurityStoreViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView picImage;
        private TextView addressText;
        private TextView distanceText;
        private TextView orderCountText;
        private TextView hoursText;
        private TextView channelText;
        private TextView indexText;
        public SecurityStoreViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_store_name);
            picImage = itemView.findViewById(R.id.iv_pic);
            addressText = itemView.findViewById(R.id.tv_store_addr);
            distanceText = itemView.findViewById(R.id.tv_dis);
            orderCountText = itemView.findViewById(R.id.tv_ordernum);
            hoursText = itemView.findViewById(R.id.tv_businessHours);
            channelText = itemView.findViewById(R.id.tv_ChannelService);
            // INVISIBLE, not GONE, so the label keeps its space in the row. Setting it once in the
            // holder is enough because bind never makes it visible again.
            channelText.setVisibility(View.INVISIBLE);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * May be null; the tap handler checks before calling it.
     */
    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
