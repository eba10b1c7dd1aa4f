/*
 * Lists rights tickets and returns the one whose checkbox is checked to the hosting Activity.
 * setTickets copies the given list into the adapter's own list and redraws. Every row's checkbox
 * is armed, whatever the ticket. A check sets an OK result with useCondition and id extras, then
 * finishes the Activity. Row taps only reach a click listener when one is set.
 */
package com.hg365.ui.adapter;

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
import com.hg365.model.bean.RightsTicket;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RightsTicketAdapter2 extends RecyclerView.Adapter {
    private List<RightsTicket> tickets = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;



    public RightsTicketAdapter2(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setTickets(List<RightsTicket> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);
        notifyDataSetChanged();
    }

    public RightsTicketViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_rightsticket, parent, false);
        final RightsTicketViewHolder holder = new RightsTicketViewHolder(itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position at tap time; it is RecyclerView.NO_POSITION while the holder is not
                // tied to data.
                final int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }

    public void bindItem(RightsTicketViewHolder holder, int position) {
        RightsTicket ticket = tickets.get(position);
        // serviceName must not be null, since the equals call below is made on it.
        String serviceName = ticket.getServiceName();
        holder.priceView.setText("￥"+ticket.getUseCondition());
        holder.nameView.setText(ticket.getServiceName());
        holder.expiryView.setText("有效期至" + PhoneUtils.valueOrEmpty(ticket.getExpiryDate()));
        // Rows for the oil card top-up service hide the project line; every other row shows which
        // service project it applies to.
        if (serviceName.equals("油卡充值")) {
            holder.projectView.setText("");
            holder.projectView.setVisibility(View.GONE);
        } else {
            holder.projectView.setText("只适用于" + PhoneUtils.valueOrEmpty(ticket.getServiceProject()));
            holder.projectView.setVisibility(View.VISIBLE);
        }
        // The checked-change listener reads these two tags back from the button, so they are set
        // before it is attached.
        holder.checkBox.setTag(ticket.getUseCondition());
        holder.checkBox.setTag(R.id.item_data_1, ticket.getId());
        // A new listener replaces the one from the holder's previous ticket, so a recycled row
        // returns its current ticket.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts: useCondition comes from the plain tag and id from the keyed
                // tag, and without an Activity context a toast is shown instead.
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.putExtra("useCondition", (String) buttonView.getTag());
                    intent.putExtra("id", (String) buttonView.getTag(R.id.item_data_1));
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        ToastUtil.showErrorToast(context, "you must init  Activity for  this adaper");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    /**
     * Looks up the row's views once, so bindItem does not search the layout on every bind.
     */
    class RightsTicketViewHolder extends RecyclerView.ViewHolder {
        private TextView priceView, nameView, projectView, expiryView;
        private CheckBox checkBox;

        public RightsTicketViewHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.tv_marketPrice);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            projectView = (TextView) itemView.findViewById(R.id.tv_expiryDate);
            expiryView = (TextView) itemView.findViewById(R.id.tv_serviceProject);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);

        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int positon, View v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RightsTicketViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
