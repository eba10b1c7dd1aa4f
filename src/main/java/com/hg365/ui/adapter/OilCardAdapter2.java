/*
 * Shows OilCard objects in item_myoilcards rows of a RecyclerView and passes taps to one
 * OilCardItemListener. setCards replaces the adapter's private list and triggers a full rebind.
 * onCreateViewHolder registers the whole-row tap once per holder, reading the position when
 * tapped. onBindViewHolder fills the type name and number, sets the default checkbox from
 * usedType, and links the default, delete and edit controls to the matching callbacks with the
 * bound position.
 */
package com.hg365.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.OilCard;

import java.util.ArrayList;
import java.util.List;

public class OilCardAdapter2 extends RecyclerView.Adapter {
    /**
     * Each callback gets the position of the row and the view that was tapped.
     */
    public interface OilCardItemListener {
        void onItemClick(int pos, View view);
        void onSetDefaultClick(int pos, View view);
        void onEditClick(int pos, View view);
        void onDeleteClick(int pos, View view);
    }

    /**
     * Holds the row's views, found once when the row is inflated.
     */
    class OilCardListViewHolder extends RecyclerView.ViewHolder {
        private TextView companyText;
        private TextView numText;
        private CheckBox defaultCheckBox;
        private TextView editButton;
        private TextView deleteButton;

        public OilCardListViewHolder(View itemView) {
            super(itemView);
            companyText = (TextView) itemView.findViewById(R.id.card_company);
            numText = (TextView) itemView.findViewById(R.id.card_no);
            defaultCheckBox = (CheckBox) itemView.findViewById(R.id.ope_set);
            editButton= (TextView) itemView.findViewById(R.id.ope_mod);
            deleteButton = (TextView) itemView.findViewById(R.id.ope_del);
        }
    }

    /**
     * The whole-row tap checks this for null before calling it; the controls wired in
     * onBindViewHolder call it without that check.
     */
    private OilCardItemListener listener;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Filled only through setCards, which copies the caller's cards, so later changes to the
     * caller's list are not reflected.
     */
    private List<OilCard> cards = new ArrayList<OilCard>();

    public OilCardAdapter2(@NonNull Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setCards(List<OilCard> cards) {
        // Clearing first makes setCards a full replacement rather than an append.
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();

    }

    public List<OilCard> getCards() {
        return cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot false leaves adding the row to
        // RecyclerView.
        View view = inflater.inflate(R.layout.item_myoilcards, parent, false);
        final OilCardListViewHolder holder = new OilCardListViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time, so it stays correct for a recycled holder; it can be
                // RecyclerView.NO_POSITION (-1) while an update is pending.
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
        final OilCardListViewHolder tempHolder = (OilCardListViewHolder) holder;
        OilCard downloadBean = cards.get(position);

        tempHolder.companyText.setText(downloadBean.getOilCardTypeName());
        tempHolder.numText.setText(downloadBean.getOilCardNum());
        // A "1" card disables the box, so tapping the current default fires no click. Other values
        // change none of the box's text, checked or enabled state, so the reused holder keeps the
        // last card's look.
        if (downloadBean.getUsedType().equals("1")) {//使用状态：1 默认，2普通
            tempHolder.defaultCheckBox.setText(context.getString(R.string.ope_default));
            tempHolder.defaultCheckBox.setChecked(true);
            tempHolder.defaultCheckBox.setEnabled(false);
        } else if (downloadBean.getUsedType().equals("2")) {
            tempHolder.defaultCheckBox.setText(context.getString(R.string.ope_set_default));
            tempHolder.defaultCheckBox.setEnabled(true);
            tempHolder.defaultCheckBox.setChecked(false);
        }

        // Listeners are replaced on each bind because the holder may now show a different card
        // than when it was created.
        tempHolder.defaultCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefaultClick(position, v);
            }
        });

        tempHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position, v);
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

    public void setListener(OilCardItemListener listener) {
        this.listener = listener;
    }
}
