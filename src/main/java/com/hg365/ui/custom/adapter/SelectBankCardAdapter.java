/*
 * Shows bank cards so the user can pick exactly one, keeping a checked flag per position in a map
 * and the picked index in selectedPosition. setCards copies the list, puts a false flag for each
 * new position and clears the pick. A click on a row's checkbox makes that position the only true
 * flag and rebinds every row, so each box is redrawn from the map. getSelectedCardId then gives
 * the picked card's id, or an empty string when nothing is picked.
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
import com.hg365.model.bean.BankCard;
import com.hg365.util.common.BankCardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectBankCardAdapter extends RecyclerView.Adapter<SelectBankCardAdapter.BankCardViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<BankCard> cards;

    /**
     * Keyed by adapter position, not by card, so a flag belongs to whichever card sits at that
     * index.
     */
    private HashMap<Integer, Boolean> checkedStates;


    /**
     * 选中的位置
     */
    private int selectedPosition = -1;

    public SelectBankCardAdapter(Context context) {
        cards = new ArrayList<BankCard>();

        this.context = context;
        inflater = LayoutInflater.from(context);
        checkedStates = new HashMap<Integer, Boolean>();
    }


    /**
     * Puts false for every position of the new list, and resets selectedPosition to -1.
     * checkedStates must have an entry for each bound position, because onBindViewHolder unboxes
     * it.
     */
    public void setCards(List<BankCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);

        int i = 0;
        for (BankCard card : cards) {
            checkedStates.put(i, false);
            i++;
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Every entry is cleared first, including keys beyond the current list, and then only the
     * given position is set. notifyDataSetChanged is needed so the other rows' checkboxes are
     * unchecked on screen as well.
     */
    private void selectPosition(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }
        checkedStates.put(position, true);
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getSelectedCardId() {
        // -1 means nothing is picked, as set by the initializer and by setCards; in that case an
        // empty string is returned.
        if (selectedPosition == -1) {
            return "";
        }
        return getCards().get(selectedPosition).getId();
    }


    public List<BankCard> getCards() {
        return cards;
    }

    @Override
    public BankCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_select_bankcard, parent, false);
        final BankCardViewHolder holder = new BankCardViewHolder(layout);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the row clicks the checkbox, so the row selects
                // its card.
                int pos = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(pos, v);
                } else {
                    holder.checkBox.performClick();
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(BankCardViewHolder holder, final int position) {
        BankCard card = cards.get(position);
        holder.company.setText(card.getBelong());//所属
        holder.cardType.setText(card.getLxString());//类型
        holder.cardNumber.setText(BankCardUtil.formatCardNumber(card.getCardNum()));//卡号
        holder.checkBox.setTag(Integer.valueOf(position));
        // CheckBox.performClick toggles the box's own state before this listener runs; the rebind
        // triggered by selectPosition then sets it from the map.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The toggled value is overwritten right away, because selectPosition sets this
                // position to true. Example with two cards: clicking the second gives {0:false,
                // 1:true} and selectedPosition 1; clicking it again toggles 1 to false, then
                // selectPosition sets it back to true.
                boolean result = checkedStates.get(position);
                checkedStates.put(position, !result);
                selectPosition(position);
            }
        });
        // Each bind sets the box from the map, so a recycled holder never keeps the checked state
        // of the card it showed before.
        holder.checkBox.setChecked(checkedStates.get(position));
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }


    private BankCardClickListener listener;

    public interface BankCardClickListener {
        void onItemClick(int pos, View itemView);
    }

    /**
     * 持有View的引用
     */
    class BankCardViewHolder extends RecyclerView.ViewHolder {

        private TextView company;

        private TextView cardNumber;

        private TextView cardType;

        private CheckBox checkBox;

        public BankCardViewHolder(View itemView) {
            super(itemView);

            company = (TextView) itemView.findViewById(R.id.card_company);
            cardNumber = (TextView) itemView.findViewById(R.id.card_no);
            cardType = (TextView) itemView.findViewById(R.id.card_type);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
