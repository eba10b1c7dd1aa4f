/*
 * Shows rights tickets for picking one, and checking a row's box ends the picking screen at once.
 * setTickets copies the list and refreshes the view. onBindViewHolder fills the price, name and
 * expiry lines, hides the project line when the service name equals the entry at index 2 of
 * CarServiceHelper's list, and stores the ticket's use condition and id on the checkbox as tags.
 * When a box becomes checked and the adapter's Context is an Activity, that Activity gets
 * RESULT_OK with both values as extras and is finished.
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
import com.hg365.car.CarServiceHelper;
import com.hg365.model.bean.RightsTicket;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsTicketAdapter extends RecyclerView.Adapter<RightsTicketAdapter.RightsTicketViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The adapter's own copy, filled only by setTickets.
     */
    private List<RightsTicket> tickets = new ArrayList<>();


    public RightsTicketAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }


    public void setTickets(List<RightsTicket> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);

        notifyDataSetChanged();
    }

    @Override
    public RightsTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.adapter_rightsticket, parent, false);
        final RightsTicketViewHolder holder = new RightsTicketViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens; nothing is sent while listener is
                // null.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(RightsTicketViewHolder holder, int position) {
        RightsTicket ticket = tickets.get(position);
        String serviceName = ticket.getServiceName();

        // The price line shows the ticket's use condition, with a full-width ￥ prefix.
        holder.marketPrice.setText("￥" + ticket.getUseCondition());
        holder.name.setText(ticket.getServiceName());
        holder.expiryDate.setText("有效期至" + CommonUtils.nullToEmpty(ticket.getDqsj()));

        // The comparison runs only for a non-null name, so a null service name takes the else
        // branch and shows the project line.
        if (serviceName != null && serviceName.equals(CarServiceHelper.getServiceTypes().get(2))) {//加油卡,只有名称于优惠金额,不显示服务项目
            // The text is cleared as well as hidden, and the else branch sets VISIBLE again, so a
            // recycled holder does not stay hidden for a ticket that needs the line.
            holder.serviceProject.setText("");
            holder.serviceProject.setVisibility(View.GONE);
        } else {
            holder.serviceProject.setText("只适用于" + CommonUtils.nullToEmpty(ticket.getProjectName()));
            holder.serviceProject.setVisibility(View.VISIBLE);
        }

        // The values travel on the checkbox's tags, so the listener reads the ticket bound at the
        // time of the check. The plain tag holds useCondition, and the tag under key
        // R.id.item_data_1 holds the id.
        holder.checkBox.setTag(ticket.getUseCondition());
        holder.checkBox.setTag(R.id.item_data_1, ticket.getId());
        // Binding never calls setChecked, so a recycled box keeps its earlier checked state. The
        // listener fires only on a change and acts only when the box becomes checked; unchecking
        // does nothing.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent();
                    intent.putExtra("useCondition", (String) buttonView.getTag());
                    intent.putExtra("id", (String) buttonView.getTag(R.id.item_data_1));
                    // When the Context is not an Activity, checking a box changes nothing but the
                    // box itself.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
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
     * Callback for a tap on a ticket row, given the adapter position and the row view.
     */
    public interface RightsTicketClickListener {
        void onItemClick(int pos, View itemView);
    }

    private RightsTicketClickListener listener;

    /**
     * 持有View的引用
     */
    class RightsTicketViewHolder extends RecyclerView.ViewHolder {


        private TextView marketPrice;

        private TextView name;

        private TextView expiryDate;

        private TextView serviceProject;

        private CheckBox checkBox;

        public RightsTicketViewHolder(View itemView) {
            super(itemView);
            marketPrice = (TextView) itemView.findViewById(R.id.tv_marketPrice);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            expiryDate = (TextView) itemView.findViewById(R.id.tv_expiryDate);
            serviceProject = (TextView) itemView.findViewById(R.id.tv_serviceProject);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
