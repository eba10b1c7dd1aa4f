/*
 * Binds BankCard objects to item_bankcard rows in a RecyclerView and reports taps to one
 * BankCardItemListener. setCards copies the given cards into the adapter's own list and rebinds
 * every row. onCreateViewHolder wires the whole-row tap once per holder. onBindViewHolder fills
 * the texts, marks the set-default button and re-registers the three button listeners for the
 * current position. The listener is shared by every row and read only when a tap happens, so
 * replacing it also affects rows already on screen.
 */
package com.hg365.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.BankCard;
import com.hg365.util.CardNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter {
    /**
     * Each callback gets the row position and the view that was tapped.
     */
    public interface BankCardItemListener {
        void onItemClick(int pos, View view);
        void onSetDefaultClick(int pos, View view);
        void onEditClick(int pos, View view);
        void onUnbindClick(int pos, View view);
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
     */
    class BankCardViewHolder extends RecyclerView.ViewHolder {
        private TextView companyText;
        private TextView numText;
        private TextView typeText;
        private TextView setButton;
        private TextView editButton;
        private TextView unbindButton;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            companyText = (TextView) itemView.findViewById(R.id.card_company);
            numText = (TextView) itemView.findViewById(R.id.card_no);
            setButton = (TextView) itemView.findViewById(R.id.ope_set);
            editButton= (TextView) itemView.findViewById(R.id.ope_mod);
            unbindButton = (TextView) itemView.findViewById(R.id.ope_unbind);
            typeText = (TextView) itemView.findViewById(R.id.card_type);
        }
    }

    /**
     * Null until setListener is called; the whole-row tap skips its callback while it is null.
     */
    private BankCardItemListener listener;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Owned by the adapter: later changes to the caller's list do not show until setCards is
     * called again.
     */
    private List<BankCard> cards = new ArrayList<BankCard>();

    public BankCardAdapter(@NonNull Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCards(List<BankCard> cards) {
        // The list is cleared before addAll, so passing null empties the list and then throws a
        // NullPointerException.
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it appear only after a
     * notify call.
     */
    public List<BankCard> getCards() {
        return cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.item_bankcard, parent, false);
        final BankCardViewHolder holder = new BankCardViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it stays correct after recycling;
                // it can be RecyclerView.NO_POSITION (-1) while an update is pending, and that
                // value is passed on unchanged.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BankCardViewHolder tempHolder = (BankCardViewHolder) holder;
        BankCard downloadBean = cards.get(position);

        tempHolder.companyText.setText(downloadBean.getBelong());
        tempHolder.typeText.setText(downloadBean.getLxString());
        tempHolder.numText.setText(CardNumberUtils.formatCardNum(downloadBean.getCardNum()));
        // Holders are reused, so both branches are needed: a preference of 1 selects the button,
        // and any other value clears a selection left by the previous card.
        if (downloadBean.getPreference() == 1) {
            tempHolder.setButton.setSelected(true);
        } else {
            tempHolder.setButton.setSelected(false);
        }

        // Re-registered on every bind so each listener carries the position of the card this
        // holder now shows.
        tempHolder.setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefaultClick(position, v);
            }
        });

        tempHolder.unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onUnbindClick(position, v);
            }
        });

        tempHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setListener(BankCardItemListener listener) {
        this.listener = listener;
    }
}
