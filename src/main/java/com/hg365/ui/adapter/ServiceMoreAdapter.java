/*
 * Shows a list of strings and marks the one equal to the selected value by setting its title view
 * selected. setItems and setSelectedValue both redraw every row, and a row tap passes its position
 * to the listener set by setItemClickListener.
 */
package com.hg365.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceMoreAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    private LayoutInflater inflater;
    private String selectedValue;
    private OnItemClickListener listener;


    public ServiceMoreAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not shown.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ServiceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_service_more, parent, false);
        final ServiceViewHolder holder = new ServiceViewHolder(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position at tap time; with no listener set, the tap is ignored.
                final int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it are not shown until the
     * adapter is notified.
     */
    public List<String> getItems() {
        return items;
    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one set; a value equal to
     * several items highlights each of them.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    /**
     * Both branches set the selected state because holders are reused; a recycled row would
     * otherwise keep an old highlight.
     */
    public void bindItem(ServiceViewHolder holder, int position) {
        String item = items.get(position);
        holder.titleView.setText(item);
        // selectedValue is null until setSelectedValue is called; no row is selected until then.
        if (selectedValue != null && selectedValue.equals(item)) {
            holder.titleView.setSelected(true);
        } else {
            holder.titleView.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int positon, View v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ServiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
