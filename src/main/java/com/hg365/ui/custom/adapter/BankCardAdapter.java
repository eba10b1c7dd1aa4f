/*
 * Lists bank cards with issuer, type text and a card number formatted by BankCardUtil, and passes
 * taps to one BankCardListener. setCards copies the given list and refreshes all rows.
 * onCreateViewHolder attaches the whole-row click once per holder, reading the position when
 * clicked. onBindViewHolder sets the default marker and reattaches the set-default, unbind and
 * edit handlers each time a row is bound. Those three handlers call the listener directly, so it
 * is expected to be set through setOnCardClickListener before the list is shown.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.BankCard;
import com.hg365.util.common.BankCardUtil;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardHolder> {
    private Context context;
    private List<BankCard> cards = new ArrayList<BankCard>();
    private LayoutInflater inflater;
    private BankCardListener listener;

    public BankCardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the elements into the adapter's own list; the caller's list is not kept.
     */
    public void setCards(List<BankCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<BankCard> getCards() {
        return cards;
    }

    @Override
    public BankCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bankcard,parent,false);
        final BankCardHolder holder = new BankCardHolder(view);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Of the four actions, only the row click checks for a missing listener.
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(BankCardHolder holder, final int position) {
        BankCard model = cards.get(position);
        holder.companyView.setText(model.getBelong());
        holder.typeView.setText(model.getLxString());
        holder.cardNoView.setText(BankCardUtil.formatCardNum(model.getCardNum()));

        // A preference of 1 marks the default card. The marker uses the view's selected state
        // rather than its text, so its look comes from how that view styles the selected state.
        // Both branches set the state because holders are reused across rows.
        if (model.getPreference() == 1) {//默认银行卡
            holder.defaultView.setSelected(true);
        } else {
            holder.defaultView.setSelected(false);
        }

        // The position is the one captured at bind time; these handlers are replaced on every
        // bind.
        holder.defaultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSetDefault(position,view);
            }
        });

        holder.unbindView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onUnbind(position,view);
            }
        });

        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onEdit(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class BankCardHolder extends RecyclerView.ViewHolder{
        private TextView companyView;
        private TextView cardNoView;
        private TextView typeView;
        private TextView defaultView;
        private TextView unbindView;
        private TextView editView;

        public BankCardHolder(View itemView) {
            super(itemView);
            companyView = (TextView)itemView.findViewById(R.id.card_company);
            cardNoView = (TextView)itemView.findViewById(R.id.card_no);
            defaultView = (TextView)itemView.findViewById(R.id.ope_set);
            editView = (TextView)itemView.findViewById(R.id.ope_mod);
            unbindView = (TextView)itemView.findViewById(R.id.ope_unbind);
            typeView = (TextView)itemView.findViewById(R.id.card_type);
        }
    }

    public void setOnCardClickListener(BankCardListener listener) {
        this.listener = listener;
    }
    /**
     * Callback for the four card actions, each given the adapter position and the clicked view.
     */
    public interface BankCardListener {
        void onItemClick(int position, View v);
        void onSetDefault(int position, View v);
        void onUnbind(int position, View v);
        void onEdit(int position, View v);
    }
}
