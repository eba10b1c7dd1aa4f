/*
 * Lists rights tickets that can be picked for replacement, each row with a checkbox, and records
 * which rows are checked in a boolean array that runs parallel to the ticket list. setTickets
 * copies the list and allocates a new all-false array of the same length, so it must run before
 * any row is bound. onBindViewHolder wires each checkbox to write its row's slot and call the
 * OnCheckedListener. A tap on a row becomes a click on that row's checkbox. Callers read the
 * result through getChecked, where index i matches getTickets().get(i).
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.RightsTicketReplacement;
import com.hg365.ui.view.listener.OnCheckedListener;
import com.hg365.util.common.CommonUtils;
import com.hg365.util.common.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReplacementTicketAdapter extends RecyclerView.Adapter<ReplacementTicketAdapter.ReplacementTicketViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The adapter's own copy of the tickets; indexes in checked refer to this list.
     */
    private List<RightsTicketReplacement> tickets = new ArrayList<>();

    /**
     * One flag per ticket at the same index. It is null until setTickets runs, and it is replaced
     * rather than resized on each call.
     */
    private boolean[] checked;


    public ReplacementTicketAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setTickets(List<RightsTicketReplacement> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);
        // Sized from the argument, which has the same length as the copy just made, so checked[i]
        // and tickets.get(i) stay paired.
        checked = new boolean[tickets.size()];

        for (int i = 0; i < checked.length; i++) {
            checked[i] = false;
        }

        notifyDataSetChanged();
    }

    public List<RightsTicketReplacement> getTickets() {
        return tickets;
    }

    @Override
    public ReplacementTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_rightstickets_select_replacement, parent, false);
        final ReplacementTicketViewHolder holder = new ReplacementTicketViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // performClick toggles the checkbox and fires its OnCheckedChangeListener, so a
                // tap on the row and a tap on the box go through the same path.
                holder.getCheckBox().performClick();
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(ReplacementTicketViewHolder holder, final int position) {

        final RightsTicketReplacement ticket = tickets.get(position);

        String id = tickets.get(position).getBatchNo();


        holder.name.setText(ticket.getEquityName());
        holder.expiryDate.setText("有效期至" + ticket.getExpireDate());

        String projectName = CommonUtils.nullToEmpty(ticket.getItemName());


        String serviceName = CommonUtils.nullToEmpty(ticket.getServiceItem());

        holder.serviceProject.setText(serviceName + " " + projectName);


        // The listener is replaced on every bind, so a recycled holder writes to the slot of the
        // position it now shows and not to the one it showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checked[position] = isChecked;
                LogUtils.log("checkd:" + isChecked);
                listener.onChecked(position, ticket);
            }
        });

        // The listener is attached before setChecked. If a recycled box's state differs from
        // checked[position], setChecked runs that new listener, which writes the same value back
        // and calls onChecked for this ticket.
        holder.checkBox.setChecked(checked[position]);
    }

    private OnCheckedListener listener;


    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live array, not a copy, so it reflects later checks.
     */
    public boolean[] getChecked() {
        return checked;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }


    /**
     * 持有View的引用
     */
    class ReplacementTicketViewHolder extends RecyclerView.ViewHolder {

        private TextView serviceProject;

        private TextView name;

        private TextView expiryDate;

        private CheckBox checkBox;

        public ReplacementTicketViewHolder(View itemView) {
            super(itemView);
            serviceProject = (TextView) itemView.findViewById(R.id.tv_serviceProject);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            expiryDate = (TextView) itemView.findViewById(R.id.tv_expiryDate);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }
}
