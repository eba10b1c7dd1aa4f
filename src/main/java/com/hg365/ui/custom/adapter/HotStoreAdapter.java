/*
 * Renders a list of stores, showing name, address, distance, order count, hours and a rounded
 * picture, and reports row taps to an OnItemViewClickListener. setHotStores copies the given list
 * and refreshes all rows. The row click is attached once per holder in onCreateViewHolder and
 * looks up the listener and position when clicked, so a listener set at any time is used.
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

public class HotStoreAdapter extends RecyclerView.Adapter<HotStoreAdapter.HotStoreHolder> {
    private Context context;
    private List<HotStore> hotStores = new ArrayList<HotStore>();
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;
    /**
     * One density-independent pixel, converted to pixels by DensityUtil in the constructor.
     */
    private int itemMargin = 0;

    public HotStoreAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        itemMargin = DensityUtil.dp2px(context, 1.0f);
    }

    public List<HotStore> getHotStores() {
        return hotStores;
    }

    /**
     * Copies the elements into the adapter's list; the caller's list is not kept.
     */
    public void setHotStores(List<HotStore> hotStores) {
        this.hotStores.clear();
        this.hotStores.addAll(hotStores);

        notifyDataSetChanged();
    }

    @Override
    public HotStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_hot_store,parent,false);

        final HotStoreHolder holder = new HotStoreHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION once the holder has been removed, or when
                // the data changed and layout has not yet run. Such clicks are dropped.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(HotStoreHolder holder, int position) {
        HotStore model = hotStores.get(position);
        holder.storeName.setText(model.storeName);
        holder.addressView.setText(model.addressDetail);
        holder.distanceView.setText(model.distance);
        // The count is followed by a fixed suffix; for example, a count of 12 shows 12单.
        holder.orderNumView.setText(model.storeOrderNum + "单");
        holder.businessHoursView.setText(model.businessHours);

        // The picture loads through ImageLoader2's rounded variant. The channel label gets the
        // same fixed text for every store.
        ImageLoader2.loadRoundedImage(context,model.picUrl,holder.storeImage);
        holder.channelServiceView.setText("美");
    }

    @Override
    public int getItemCount() {
        return hotStores.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every view is looked up once when the holder is made, so each bind only sets values.
     */
    public class HotStoreHolder extends RecyclerView.ViewHolder{
        private TextView storeName;
        private ImageView storeImage;
        private TextView addressView;
        private TextView distanceView;
        private TextView orderNumView;
        private TextView businessHoursView;
        private LinearLayout channelServiceLayout;
        private TextView channelServiceView;

        public HotStoreHolder(View itemView) {
            super(itemView);
            storeName = (TextView)itemView.findViewById(R.id.tv_store_name);
            storeImage = (ImageView)itemView.findViewById(R.id.iv_pic);
            addressView = (TextView)itemView.findViewById(R.id.tv_store_addr);
            distanceView = (TextView)itemView.findViewById(R.id.tv_dis);
            orderNumView = (TextView)itemView.findViewById(R.id.tv_ordernum);
            businessHoursView = (TextView)itemView.findViewById(R.id.tv_businessHours);
            channelServiceLayout = (LinearLayout)itemView.findViewById(R.id.lay_channelService);
            channelServiceView = (TextView)itemView.findViewById(R.id.tv_ChannelService);
        }
    }
}
