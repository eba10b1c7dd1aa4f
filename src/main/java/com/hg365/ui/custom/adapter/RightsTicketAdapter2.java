/*
 * Lists rights tickets in the shared ticket row layout and returns the ticket the user checks.
 * setMode holds the id of a ticket to show as already checked, and each bind sets the checkbox
 * state from it. Selection uses a click listener on the checkbox instead of a checked-change
 * listener, so the setChecked calls made during bind never finish the screen. Only a user click
 * that leaves the box checked returns the ticket under "Data" and finishes the host Activity.
 */
package com.hg365.ui.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.RightsTicket;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RightsTicketAdapter2 extends
		RecyclerView.Adapter<RightsTicketAdapter2.RightsTicketViewHolder> {

	private List<RightsTicket> tickets;
	private Context context;
	private LayoutInflater inflater;
	private RightsItemClickListener itemClickListener;

	/**
	 * Id of the ticket to pre-check; null or empty checks none. setMode does not redraw, so a
	 * change shows only on rows bound afterwards.
	 */
	private String mode;

	public void setMode(String mode) {
		this.mode = mode;
	}

	public RightsTicketAdapter2(Context context) {
		tickets = new ArrayList<RightsTicket>();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Copies the given elements into the adapter's own list and redraws; null throws.
	 */
	public void setTickets(List<RightsTicket> tickets) {
		this.tickets.clear();
		this.tickets.addAll(tickets);
		notifyDataSetChanged();
	}

	@Override
	public RightsTicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.adapter_rightsticket, viewGroup,
				false);
		final RightsTicketViewHolder holder = new RightsTicketViewHolder(view);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = holder.getAdapterPosition();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position, view);
				} else {
					// With no listener, a row tap clicks the checkbox, which toggles it and then
					// runs the click handler set in onBindViewHolder.
					holder.checkBox.performClick();
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(final RightsTicketViewHolder viewHolder, int i) {
		final RightsTicket ticket = tickets.get(i);
		String name = ticket.getServiceName();
		String project = CommonUtils.nullToEmpty(ticket.getServiceProject());
		// Must be non-null, because contains is called on it next.
		String price = ticket.getMarketPrice();
		final String serviceId = ticket.getId();
		// free tickets are shown without a currency sign
		if (!price.contains("免费")) {
			price = "¥" + price;
		}
		viewHolder.priceText.setText(price);
		viewHolder.nameText.setText(name);
		viewHolder.expiryText.setText("有效期至"
				+ CommonUtils.nullToEmpty(ticket.getExpiryDate()));

		// A missing project becomes empty text, and the line is hidden only when the name matches
		// it exactly. For example, name "Wash" with project "Wash" hides the line, while a null
		// name always shows it.
		if (name != null && name.equals(project)) {
			viewHolder.projectText.setText("");
			viewHolder.projectText.setVisibility(View.GONE);
		} else {
			viewHolder.projectText.setText("只适用于" + project);
			viewHolder.projectText.setVisibility(View.VISIBLE);
		}

		viewHolder.checkBox.setTag(R.id.item_data_2, ticket);
		// A new handler is set on every bind and reads the ticket from the item_data_2 tag.
		// isChecked is read after the click has toggled the box, so unchecking a pre-checked
		// ticket returns nothing.
		viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				CheckBox compoundButton = (CheckBox) view;
				intent.putExtra("Data",
						(RightsTicket) view.getTag(R.id.item_data_2));
				if (context instanceof Activity) {
					if (compoundButton.isChecked()) {
						Activity activity = (Activity) context;
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
					}
				}
			}
		});

		// For example, mode "A1" checks only the row whose id is "A1". Both branches set the
		// state, so a recycled checkbox never keeps an old tick. serviceId must be non-null
		// whenever mode is not empty.
		if (mode != null && !TextUtils.isEmpty(mode)
				&& serviceId.equals(mode)) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
	}

	@Override
	public int getItemCount() {
		return tickets.size();
	}

	class RightsTicketViewHolder extends RecyclerView.ViewHolder {
		private TextView priceText;
		private TextView nameText;
		private TextView expiryText;
		private TextView projectText;
		private CheckBox checkBox;

		public RightsTicketViewHolder(View itemView) {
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

	public interface RightsItemClickListener {
		public void onItemClick(int position, View view);
	}
}
