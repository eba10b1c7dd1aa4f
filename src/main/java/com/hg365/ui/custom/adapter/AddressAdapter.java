/*
 * Shows a list of delivery addresses (receiver, mobile, joined region and street) in a
 * RecyclerView and passes taps to one AddressListener. setAddresses copies the given list into the
 * adapter's own list and refreshes every row. onCreateViewHolder attaches the whole-row click once
 * per holder. onBindViewHolder reattaches the set-default, delete and edit handlers on every bind.
 * The listener is shared by all rows, and the three control handlers call it directly, so
 * setOnAddressClickListener is expected to run before rows can be tapped.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.MyAddress;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {
    private Context context;
    /**
     * Owned by the adapter: setAddresses replaces its contents rather than the reference, so
     * getAddresses always hands out this same list instance.
     */
    private List<MyAddress> addresses = new ArrayList<MyAddress>();
    private LayoutInflater inflater;
    private AddressListener listener;

    public AddressAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the elements, so later changes to the caller's list are not seen until setAddresses
     * runs again. notifyDataSetChanged then rebinds all visible rows.
     */
    public void setAddresses(List<MyAddress> addresses) {
        this.addresses.clear();
        this.addresses.addAll(addresses);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; a caller that edits it must notify the adapter
     * itself.
     */
    public List<MyAddress> getAddresses() {
        return addresses;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myaddress,parent,false);
        final AddressHolder holder = new AddressHolder(view);

        // Set once per holder, the row click reads getAdapterPosition when it is clicked, so it
        // reports the row's current position even after items move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        MyAddress model = addresses.get(position);
        holder.nameView.setText(model.getReceiptMan());
        holder.mobileView.setText(model.getMobile());
        // Region parts and street are joined with no separator; for example, province A, city B,
        // area C and address D give ABCD.
        holder.cardNoView.setText(model.getProvinceName() + model.getCityName() + model.getAreaName() + model.getAddress());

        // A value of 1 marks the default address: its box is checked and disabled, so it takes no
        // clicks and onSetDefault fires only from the other rows. The else branch resets those
        // rows to enabled and unchecked because holders are reused.
        if (model.getIsDefault() == 1) {//默认地址
            holder.defaultCheckBox.setText(" " + context.getString(R.string.ope_default));
            holder.defaultCheckBox.setChecked(true);
            holder.defaultCheckBox.setEnabled(false);
        } else {
            holder.defaultCheckBox.setText(" " + context.getString(R.string.ope_set_default));
            holder.defaultCheckBox.setEnabled(true);
            holder.defaultCheckBox.setChecked(false);
        }

        // These three handlers are replaced on each bind and report the position captured at that
        // bind.
        holder.defaultCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSetDefault(position,view);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position,view);
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder{
        private TextView nameView;
        private TextView cardNoView;
        private TextView mobileView;
        private CheckBox defaultCheckBox;
        private TextView deleteButton;
        private TextView editButton;

        public AddressHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            mobileView = (TextView)itemView.findViewById(R.id.tv_mobile);
            cardNoView = (TextView)itemView.findViewById(R.id.card_no);
            defaultCheckBox = (CheckBox)itemView.findViewById(R.id.ope_set);
            editButton = (TextView)itemView.findViewById(R.id.ope_mod);
            deleteButton = (TextView)itemView.findViewById(R.id.ope_del);

        }
    }
    public void setOnAddressClickListener(AddressListener listener){
        this.listener = listener;
    }
    /**
     * Callback for the four row actions; each is given the adapter position and the view that was
     * clicked.
     */
    public interface AddressListener{
        void onItemClick(int position,View v);
        void onSetDefault(int position,View v);
        void onDelete(int position,View v);
        void onEdit(int position,View v);
    }
}
