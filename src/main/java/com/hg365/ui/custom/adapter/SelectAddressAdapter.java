/*
 * Shows addresses for the user to pick from and returns the pick to the calling activity.
 * setAddresses copies the list and refreshes the rows. onBindViewHolder fills in name, mobile and
 * joined address, and stores the row's MyAddress as the checkbox tag. Checking a box puts that
 * address in the result Intent under the key Data, sets RESULT_OK and finishes the activity. A
 * plain row tap goes to the SelectAddressListener instead.
 */
package com.hg365.ui.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.MyAddress;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.SelectAddressHolder> {
    private Context context;
    private List<MyAddress> addresses = new ArrayList<MyAddress>();
    private LayoutInflater inflater;
    private SelectAddressListener listener;

    public SelectAddressAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the elements; the caller's list is not kept.
     */
    public void setAddresses(List<MyAddress> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    @Override
    public SelectAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_myaddress,parent,false);
        final SelectAddressHolder holder = new SelectAddressHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position when clicked, so it reflects the row's current place in the
                // list.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(SelectAddressHolder holder, int position) {
        MyAddress model = addresses.get(position);
        holder.nameView.setText(model.getReceiptMan());
        holder.mobileView.setText(model.getMobile());
        // Parts are joined with no separator; for example, A, B, C and D give ABCD.
        holder.addressView.setText(model.getProvinceName() + model.getCityName() + model.getAreaName() + model.getAddress());

        // The tag carries the model, so the handler below sends whichever address is bound to this
        // checkbox when it changes.
        holder.checkBox.setTag(model);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only a change to checked counts; unchecking does nothing. The result is sent
                // only when the adapter was built with an Activity context; otherwise checking the
                // box has no effect.
                if (isChecked) {
                    Intent intent = new Intent();
                    MyAddress address = (MyAddress)compoundButton.getTag();
                    intent.putExtra("Data",address);
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class SelectAddressHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private TextView addressView;
        private TextView mobileView;
        private CheckBox checkBox;

        public SelectAddressHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            mobileView = (TextView)itemView.findViewById(R.id.tv_mobile);
            addressView = (TextView)itemView.findViewById(R.id.tv_address);
            checkBox = (CheckBox)itemView.findViewById(R.id.checkbox);
        }
    }
    public void setOnAddressSelectListener(SelectAddressListener listener) {
        this.listener = listener;
    }
    /**
     * Row-tap callback, given the adapter position and the clicked view.
     */
    public interface SelectAddressListener {
        void onItemClick(int position, View v);
    }
}
