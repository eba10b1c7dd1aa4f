/*
 * Lists the user's oil cards with an issuer icon, card number, a default checkbox and two action
 * texts, and reports actions to one OnOilCardActionListener. setCards copies the given cards into
 * the adapter's list and redraws. Listener positions index into that list, which getCards exposes.
 * The icon is chosen from the numeric card type and the checkbox state from a String usedType. The
 * adapter changes no card itself, so after an action the caller must update its data and call
 * setCards again.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.OilCard;

import java.util.ArrayList;
import java.util.List;

public class OilCardAdapter extends RecyclerView.Adapter<OilCardAdapter.OilCardViewHolder> {
    /**
     * The adapter owns this list; setCards copies into it, and getCards hands it out directly.
     */
    private List<OilCard> cards = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnOilCardActionListener listener;

    public OilCardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Clears and refills. A null argument makes addAll throw, and an empty list clears the screen.
     */
    public void setCards(List<OilCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so listeners can look up the card at a reported position.
     */
    public List<OilCard> getCards() {
        return cards;
    }

    @Override
    public OilCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_myoilcards, parent, false);
        final OilCardViewHolder holder = new OilCardViewHolder(view);
        // Created once per holder. The position is looked up at tap time, and nothing happens
        // while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position, v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(OilCardViewHolder holder, final int position) {
        OilCard card = cards.get(position);
        // Types 1 and 2 each get their own icon. Any other value, such as 0 or an unknown code,
        // falls back to ic_zs. Every branch sets a background so a reused holder never keeps the
        // previous card's icon.
        int type = card.getOilCardType();
        if (type == 1) {
            holder.companyImage.setBackgroundResource(R.mipmap.ic_zsh);
        } else if (type == 2) {
            holder.companyImage.setBackgroundResource(R.mipmap.ic_zsy);
        } else {
            holder.companyImage.setBackgroundResource(R.mipmap.ic_zs);
        }
        holder.numberText.setText(card.getOilCardNum());
        // usedType is a String here, compared with "1" and "2", so a null usedType makes equals
        // throw. For any other value neither branch runs, and the checkbox keeps the label and
        // state of whatever card the holder last showed.
        if (card.getUsedType().equals("1")) {
            holder.defaultCheck.setText(context.getString(R.string.ope_default));
            holder.defaultCheck.setChecked(true);
            holder.defaultCheck.setEnabled(false);
        } else if(card.getUsedType().equals("2")){
            holder.defaultCheck.setText(context.getString(R.string.ope_set_default));
            holder.defaultCheck.setEnabled(true);
            holder.defaultCheck.setChecked(false);
        }
        // Rebuilt on each bind with that bind's position and called with no null check, so
        // setListener must come before the user can tap these views.
        holder.defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(position, v);
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position, v);
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Finds the row views once at creation; bind only sets their content.
     */
    class OilCardViewHolder extends RecyclerView.ViewHolder {
        private ImageView companyImage;
        private TextView numberText;
        private CheckBox defaultCheck;
        private TextView editText;
        private TextView deleteText;
        public OilCardViewHolder(View itemView) {
            super(itemView);
            companyImage = itemView.findViewById(R.id.card_company);
            numberText = itemView.findViewById(R.id.card_no);
            defaultCheck = itemView.findViewById(R.id.ope_set);
            editText = itemView.findViewById(R.id.ope_mod);
            deleteText = itemView.findViewById(R.id.ope_del);
        }
    }

    public void setListener(OnOilCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions. Each gets the adapter position and the tapped view.
     */
    public interface OnOilCardActionListener {
        public abstract void onItemClick(int position, View view);

        public abstract void onSetDefault(int position, View view);
        public abstract void onEdit(int position, View view);
        public abstract void onDelete(int position, View view);
    }
}
