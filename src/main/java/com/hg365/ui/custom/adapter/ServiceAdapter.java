/*
 * Shows a list of strings as single-title rows and marks the row whose text matches a selected
 * value. setItems and setSelectedValue each replace their state and redraw every row. Row taps are
 * forwarded with their adapter position to the listener set through setItemClickListener and are
 * ignored when none is set.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private List<String> items;
    private LayoutInflater inflater;
    /**
     * Must be set before the first bind, since onBindViewHolder calls equals on it.
     */
    private String selectedValue;
    private ServiceItemClickListener itemClickListener;

    public ServiceAdapter(Context context) {
        items = new ArrayList<String>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given elements into the adapter's own list; null throws from addAll.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_service_more, viewGroup, false);
        final ServiceViewHolder holder = new ServiceViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This can be NO_POSITION (-1) during a data change and is forwarded unchanged.
                int position = holder.getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, view);
                }
            }
        });
        return holder;
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it show only after a notify
     * call.
     */
    public List<String> getItems() {
        return items;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder serviceViewHolder, int i) {
        String item = items.get(i);
        serviceViewHolder.titleText.setText(item);
        // Every matching title is marked, so duplicate strings are all selected. The else branch
        // clears the flag left on a recycled view.
        if (selectedValue.equals(item)) {
            serviceViewHolder.titleText.setSelected(true);
        } else {
            serviceViewHolder.titleText.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ServiceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ServiceItemClickListener {
        public void onItemClick(int position, View view);
    }
}
