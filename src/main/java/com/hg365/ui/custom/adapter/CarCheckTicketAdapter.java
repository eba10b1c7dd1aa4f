/*
 * Shows car-check rights tickets as selectable rows and returns the picked ticket to the host
 * screen. setTickets fills the adapter's own list and redraws. Each bind fills the price, name,
 * expiry and an optional project line, then sets up the checkbox according to the ticket's status.
 * A row tap goes to the item listener when one is set and otherwise clicks the checkbox. Checking
 * a usable ticket puts it in the result Intent under "Data" and finishes the host Activity when
 * the context is one.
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
import com.hg365.model.bean.CarCheckRightsTicket;
import com.hg365.car.CarServiceHelper;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarCheckTicketAdapter extends
		RecyclerView.Adapter<CarCheckTicketAdapter.CarCheckTicketViewHolder> {

	/**
	 * Owned by the adapter: setTickets copies the caller's elements into it, so later edits to the
	 * caller's list do not show until setTickets runs again.
	 */
	private List<CarCheckRightsTicket> tickets;
	private Context context;
	private LayoutInflater inflater;
	private CarCheckItemClickListener itemClickListener;

	public CarCheckTicketAdapter(Context context) {
		tickets = new ArrayList<CarCheckRightsTicket>();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Replaces every row at once; passing null throws from addAll.
	 */
	public void setTickets(List<CarCheckRightsTicket> tickets) {
		this.tickets.clear();
		this.tickets.addAll(tickets);
		notifyDataSetChanged();
	}

	@Override
	public CarCheckTicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.adapter_rightsticket, viewGroup,
				false);
		final CarCheckTicketViewHolder holder = new CarCheckTicketViewHolder(view);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This can be RecyclerView.NO_POSITION (-1) while the data is changing, and it is
				// passed on as is.
				int position = holder.getAdapterPosition();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position, view);
				} else {
					// With no listener, a tap toggles the checkbox, which runs the checked-change
					// listener set in onBindViewHolder. Rows for unusable tickets are made
					// non-clickable, so they never reach this path.
					holder.checkBox.performClick();
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(
			final CarCheckTicketViewHolder viewHolder, int i) {
		final CarCheckRightsTicket ticket = tickets.get(i);
		viewHolder.priceText.setText("￥" + ticket.getMarketPrice());
		String name = ticket.getServiceName();
		viewHolder.nameText.setText(CommonUtils.nullToEmpty(name));
		// The date from getDqsj always gets the fixed time 23:59:59 appended, so the ticket reads
		// as valid to the end of that day.
		viewHolder.expiryText.setText("有效期至"
				+ CommonUtils.nullToEmpty(ticket.getDqsj()) + " 23:59:59");

		// The project line is hidden only when the name equals the entry at index 2 of
		// CarServiceHelper.getServiceTypes(); a null name always shows it. Both branches set text
		// and visibility, so a recycled row keeps nothing from its previous ticket.
		if (name != null && name.equals(CarServiceHelper.getServiceTypes().get(2))) {
			viewHolder.projectText.setText("");
			viewHolder.projectText.setVisibility(View.GONE);
		} else {
			viewHolder.projectText.setVisibility(View.VISIBLE);
			viewHolder.projectText.setText("只适用于"
					+ CommonUtils.nullToEmpty(ticket.getProjectName()));
		}

		// The ticket travels on the checkbox tag, so the listener reads the ticket bound last
		// rather than one from an earlier bind.
		viewHolder.checkBox.setTag(ticket);
		// Only status 0 makes a ticket selectable. Any other value hides and disables the checkbox
		// and blocks row taps.
		if (ticket.getStatus() == 0) {
			viewHolder.checkBox.setEnabled(true);
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.itemView.setClickable(true);
			// The listener is replaced on every bind and reacts only to a change to checked. If
			// the context is not an Activity, the check has no further effect.
			viewHolder.checkBox
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(
								CompoundButton compoundButton, boolean b) {
							if (b) {
								Intent intent = new Intent();
								CarCheckRightsTicket tick = (CarCheckRightsTicket) compoundButton
										.getTag();
								intent.putExtra("Data", tick);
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
			// Clearing the listener stops a recycled checkbox from returning a ticket that was
			// bound to an earlier position.
			viewHolder.checkBox.setOnCheckedChangeListener(null);
		}
	}

	@Override
	public int getItemCount() {
		return tickets.size();
	}

	/**
	 * Looks up the five row views once per inflated row, so binding only sets values.
	 */
	class CarCheckTicketViewHolder extends RecyclerView.ViewHolder {
		private TextView priceText;
		private TextView nameText;
		private TextView expiryText;
		private TextView projectText;
		private CheckBox checkBox;

		public CarCheckTicketViewHolder(View itemView) {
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

	public interface CarCheckItemClickListener {
		public void onItemClick(int position, View view);
	}
}
