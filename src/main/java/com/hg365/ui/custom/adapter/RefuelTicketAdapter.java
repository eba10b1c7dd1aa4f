/*
 * Lists refuel tickets as selectable rows and hands the chosen ticket's id and use-condition value
 * back to the calling screen. setTickets copies tickets into the adapter's list. Each bind fills
 * the row and, for status 0, arms the checkbox so that checking it builds a result Intent and
 * finishes the host Activity. setMode picks the extra key for the value: "use" sends it as
 * useCondition, any other mode as marketPrice.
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
import com.hg365.model.bean.RefuelTicket;
import com.hg365.car.CarServiceHelper;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RefuelTicketAdapter extends
		RecyclerView.Adapter<RefuelTicketAdapter.RefuelTicketViewHolder> {

	private List<RefuelTicket> tickets;
	private Context context;
	private LayoutInflater inflater;
	private RefuelItemClickListener itemClickListener;

	/**
	 * Must be set before any ticket is checked, because the checked listener calls mode.equals on
	 * it.
	 */
	private String mode;

	public void setMode(String mode) {
		this.mode = mode;
	}

	public RefuelTicketAdapter(Context context) {
		tickets = new ArrayList<RefuelTicket>();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces all rows with a copy of the given list's elements; null throws from addAll.
	 */
	public void setTickets(List<RefuelTicket> tickets) {
		this.tickets.clear();
		this.tickets.addAll(tickets);
		notifyDataSetChanged();
	}

	@Override
	public RefuelTicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.adapter_rightsticket, viewGroup,
				false);
		final RefuelTicketViewHolder holder = new RefuelTicketViewHolder(view);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This can be NO_POSITION (-1) while the data is changing, and it is passed to the
				// listener unchanged.
				int position = holder.getAdapterPosition();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position, view);
				} else {
					// With no listener, a row tap toggles the checkbox and so can trigger the
					// result path set up in onBindViewHolder.
					holder.checkBox.performClick();
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(final RefuelTicketViewHolder viewHolder, int i) {
		final RefuelTicket ticket = tickets.get(i);
		// The price slot shows the use condition, not a market price, after a yuan sign.
		viewHolder.priceText.setText("￥" + ticket.getUseCondition());
		String name = ticket.getServiceName();
		viewHolder.nameText.setText(CommonUtils.nullToEmpty(name));
		viewHolder.expiryText.setText("有效期至"
				+ CommonUtils.nullToEmpty(ticket.getDqsj()) + " 23:59:59");
		// The project line is hidden only for the service type at index 2 of
		// CarServiceHelper.getServiceTypes(); otherwise both text and visibility are reset for the
		// recycled row.
		if (name != null && name.equals(CarServiceHelper.getServiceTypes().get(2))) {
			viewHolder.projectText.setText("");
			viewHolder.projectText.setVisibility(View.GONE);
		} else {
			viewHolder.projectText.setVisibility(View.VISIBLE);
			viewHolder.projectText.setText("只适用于"
					+ CommonUtils.nullToEmpty(ticket.getProjectName()));
		}

		// Two tags are used: the plain tag holds the use condition and the item_data_1 tag holds
		// the ticket id. The listener reads them from the view, so it always uses the ticket bound
		// last.
		viewHolder.checkBox.setTag(ticket.getUseCondition());
		viewHolder.checkBox.setTag(R.id.item_data_1, ticket.getId());
		if (ticket.getStatus() == 0) {
			viewHolder.checkBox.setEnabled(true);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.itemView.setClickable(true);
			viewHolder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(
								CompoundButton compoundButton, boolean b) {
							if (b) {
								Intent intent = new Intent();
								intent.putExtra("itemId",
										(String) compoundButton
												.getTag(R.id.item_data_1));
								// Both branches send the same use-condition value from this bind;
								// only the extra key differs. For example, mode "use" gives
								// useCondition, and any other text gives marketPrice.
								if (mode.equals("use")) {
									intent.putExtra("useCondition",
											ticket.getUseCondition());
								} else {
									intent.putExtra("marketPrice",
											(String) compoundButton.getTag());
								}
								// If the context is not an Activity, checking a ticket builds the
								// Intent but does nothing with it.
								if (context instanceof Activity) {
									Activity activity = (Activity) context;
									activity.setResult(Activity.RESULT_OK,
											intent);
									activity.finish();
								}
							}
						}
					});
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.itemView.setClickable(false);
			viewHolder.checkBox.setEnabled(false);
			// Cleared so a recycled row for an unusable ticket cannot send another ticket's id.
			viewHolder.checkBox.setOnCheckedChangeListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return tickets.size();
	}

	class RefuelTicketViewHolder extends RecyclerView.ViewHolder {
		private TextView priceText;
		private TextView nameText;
		private TextView expiryText;
		private TextView projectText;
		private CheckBox checkBox;

		public RefuelTicketViewHolder(View itemView) {
			super(itemView);
			priceText = (TextView) itemView.findViewById(R.id.tv_marketPrice);
			nameText = (TextView) itemView.findViewById(R.id.tv_name);
			// the expiry date is shown in the tv_serviceProject view and the project in tv_expiryDate
			expiryText = (TextView) itemView
					.findViewById(R.id.tv_serviceProject);
			projectText = (TextView) itemView.findViewById(R.id.tv_expiryDate);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
		}
	}

	public interface RefuelItemClickListener {
		public void onItemClick(int position, View view);
	}
}
