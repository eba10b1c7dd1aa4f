/*
 * Lists car-wash stores, with a rank number starting at 1 in each row. setStores copies the given
 * list and refreshes the view. onBindViewHolder fills each row from the HotStore's public fields
 * and hands the image URL to ImageLoader2 for the row's picture. Row taps go to the
 * OnItemViewClickListener with the adapter position at the moment of the tap, and taps on rows
 * that no longer have a position are dropped.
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

/**
 *
 * =================================
 * <p>
 * 洗车门店Item
 * <p>
 * =================================
 */
public class WashCarStoreAdapter extends RecyclerView.Adapter<WashCarStoreAdapter.StoreViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The adapter's own copy; getStores exposes this same list.
     */
    private List<HotStore> stores = new ArrayList<>();

    private OnItemViewClickListener itemClickListener;


    public WashCarStoreAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        density = DensityUtil.dpToPx(context, 1.0F);
    }


    public List<HotStore> getStores() {
        return stores;
    }

    /**
     * The elements are copied, so later changes to the caller's list do not reach the adapter. A
     * null argument makes addAll throw NullPointerException.
     */
    public void setStores(List<HotStore> stores) {
        this.stores.clear();
        this.stores.addAll(stores);
        notifyDataSetChanged();
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adaper_washcar_store, parent, false);
        final StoreViewHolder holder = new StoreViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION is returned while a row is being removed or is not yet laid out, so
                // such taps reach no listener.
                if (pos != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        HotStore store = stores.get(position);
        holder.storeName.setText(store.storeName);
        holder.address.setText(store.addressDetail);
        holder.distance.setText(store.distance);
        // The order count is followed by the "单" unit suffix.
        holder.orderCount.setText(store.storeOrderNum + "单");
        holder.businessHours.setText(store.businessHours);
        // The image is loaded with the adapter's Context into this row's picture view.
        ImageLoader2.loadRoundedImage(context, store.picUrl, holder.picture);
        // The rank starts at 1, so the row at position 0 shows "1"; concatenating with the empty
        // string turns the int into text.
        holder.index.setText((position+1)+"");
        // Every row shows the same fixed channel label.
        holder.channelService.setText("洗");
    }


    @Override
    public int getItemCount() {
        return stores.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the 0 is replaced by the pixel size of 1 dp.
     */
    private int density=0;


    /**
     * ViewHolder持有引用
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {

        private TextView storeName;

        private ImageView picture;

        private TextView address;

        private TextView distance;

        private TextView orderCount;

        private TextView businessHours;


        private TextView channelService;


        private TextView index;

        /**
         * The views are looked up once per holder, so binding a row does not search the layout
         * again.
         */
        public StoreViewHolder(View itemView) {
            super(itemView);
            storeName = (TextView) itemView.findViewById(R.id.tv_store_name);
            picture = (ImageView) itemView.findViewById(R.id.iv_pic);
            address = (TextView) itemView.findViewById(R.id.tv_store_addr);
            distance = (TextView) itemView.findViewById(R.id.tv_dis);
            orderCount = (TextView) itemView.findViewById(R.id.tv_ordernum);
            businessHours = (TextView) itemView.findViewById(R.id.tv_businessHours);

            channelService = (TextView) itemView.findViewById(R.id.tv_ChannelService);
            index = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }



}
