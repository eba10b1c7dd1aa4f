/*
 * Lists refuel tickets in a RecyclerView and lets the user pick one to return to the hosting
 * Activity. setTickets copies the given list into the adapter's own list and redraws. bindItem
 * fills each row and arms the checkbox only for tickets with status 0. Checking an armed box sets
 * an OK result holding the ticket id and price, then finishes the Activity. setMode decides which
 * extra name carries the price and must be called before any box is checked, because the listener
 * calls mode.equals.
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
import com.hg365.model.bean.RefuelTicket;
import com.hg365.util.PhoneUtils;
import com.hg365.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RefuelTicketAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter; setTickets replaces its contents rather than the reference, so later
     * changes to a caller's list are not seen.
     */
    private List<RefuelTicket> tickets = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener listener;
    private String mode;

    public RefuelTicketAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setTickets(List<RefuelTicket> tickets) {
        this.tickets.clear();
        this.tickets.addAll(tickets);
        notifyDataSetChanged();
    }

    public RefuelTicketViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_rightsticket, parent, false);
        final RefuelTicketViewHolder holder = new RefuelTicketViewHolder(itemView);
        // A tap on a row goes to the listener when one is set; otherwise it clicks the row's
        // checkbox, which for an armed row ends in the result being returned.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the position at tap time, so it stays right after items
                // move; it is RecyclerView.NO_POSITION while the holder is not tied to data.
                final int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                } else {
                    holder.checkBox.performClick();
                }
            }
        });
        return holder;
    }

    public void bindItem(RefuelTicketViewHolder holder, int position) {
        final RefuelTicket ticket = tickets.get(position);

        holder.priceView.setText("￥" + ticket.getUseCondition());
        String serviceName = ticket.getServiceName();
        holder.nameView.setText(PhoneUtils.valueOrEmpty(serviceName));
        holder.expiryView.setText("有效期至" + PhoneUtils.valueOrEmpty(ticket.getDqsj()) + " 23:59:59");

        // The literal is compared first so a ticket with no service name is tolerated, as the
        // name view above tolerates null.
        if ("油卡充值".equals(serviceName)) {
            holder.projectView.setText("");
            holder.projectView.setVisibility(View.GONE);
        } else {
            holder.projectView.setVisibility(View.VISIBLE);
            holder.projectView.setText("只适用于" + PhoneUtils.valueOrEmpty(ticket.getProjectName()));
        }
        // The plain tag holds the use condition and the keyed tag holds the id, so the
        // checked-change listener can read both back from the button it receives.
        holder.checkBox.setTag(ticket.getUseCondition());
        holder.checkBox.setTag(R.id.item_data_1, ticket.getId());
        // Holders are reused, so both branches set every state they touch; the disabled branch
        // clears the listener so a recycled box cannot return a ticket bound to it earlier.
        if (ticket.getStatus() == 0) {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(true);
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking does nothing; only a check returns a result.
                    if (isChecked) {
                        Intent intent = new Intent();
                        intent.putExtra("itemId", (String) buttonView.getTag(R.id.item_data_1));
                        // Example: with mode "use" the extras are itemId and useCondition; with
                        // any other mode they are itemId and marketPrice, read from the plain tag,
                        // which holds the same use condition.
                        if (mode.equals("use")) {
                            intent.putExtra("useCondition", ticket.getUseCondition());
                        } else {
                            intent.putExtra("marketPrice", (String) buttonView.getTag());
                        }
                        // Returning a result needs an Activity context; with any other context
                        // only an error toast is shown and nothing is returned.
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
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
            holder.checkBox.setEnabled(false);
            holder.checkBox.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    class RefuelTicketViewHolder extends RecyclerView.ViewHolder {
        private TextView priceView, nameView, projectView, expiryView;
        private CheckBox checkBox;

        public RefuelTicketViewHolder(View itemView) {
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
        bindItem((RefuelTicketViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
}
