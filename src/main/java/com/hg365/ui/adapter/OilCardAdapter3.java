/*
 * Lists OilCard objects in item_select_oilcard rows for picking one card, checking the row whose
 * number equals selectedCardNo. A tap on a row is passed to that row's checkbox. The checkbox
 * handler places the card's number and type string in a result Intent, sets RESULT_OK on the
 * hosting Activity and finishes it. The constructor's Context must therefore be an Activity.
 * setSelectedCardNo does not refresh rows, so call it before setCards or before another notify.
 */
package com.hg365.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.OilCard;

import java.util.ArrayList;
import java.util.List;

/**
 * just for selecting one oil card
 */
public class OilCardAdapter3 extends RecyclerView.Adapter {

    /**
     * Caches the name, number and checkbox views of one row when it is inflated.
     */
    class SelectOilCardViewHolder extends RecyclerView.ViewHolder {
        private TextView companyText;
        private TextView numText;
        private CheckBox checkBox;

        public SelectOilCardViewHolder(View itemView) {
            super(itemView);
            companyText = (TextView) itemView.findViewById(R.id.card_company);
            numText = (TextView) itemView.findViewById(R.id.card_no);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }

        /**
         * Lets the row-click handler in onCreateViewHolder reach the checkbox of the same holder.
         */
        public CheckBox getCheckBox() {
            return checkBox;
        }
    }

    private LayoutInflater inflater;
    /**
     * Cast to Activity when a card is chosen, so a non-Activity context throws ClassCastException
     * at that moment.
     */
    private Context context;
    /**
     * Compared with each card's number only during binding, so a change shows after the next
     * rebind.
     */
    private String selectedCardNo = "";

    private List<OilCard> cards = new ArrayList<OilCard>();

    public OilCardAdapter3(@NonNull Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setSelectedCardNo(String selectedCardNo) {
        this.selectedCardNo = selectedCardNo;
    }

    /**
     * Replaces the list and rebinds every row, which also reapplies selectedCardNo.
     */
    public void setCards(List<OilCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_oilcard, parent, false);
        final SelectOilCardViewHolder holder = new SelectOilCardViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // Sends a tap anywhere on the row through the checkbox's click handler, so the row
                // and the box select the same way.
                holder.getCheckBox().performClick();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectOilCardViewHolder tempHolder = (SelectOilCardViewHolder) holder;
        OilCard downloadBean = cards.get(position);
        String cardNo = cards.get(position).getOilCardNum();
        String cardType = cards.get(position).getOilCardTypeString();

        tempHolder.companyText.setText(downloadBean.getOilCardTypeName());
        tempHolder.numText.setText(downloadBean.getOilCardNum());
        // The number goes in the plain tag and the type string under item_data_1, so the handler
        // reads the values of the card bound now, even after recycling.
        tempHolder.checkBox.setTag(cardNo);
        tempHolder.checkBox.setTag(R.id.item_data_1, cardType);

        tempHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox box = (CheckBox) v;
                // CompoundButton.performClick toggles before this listener runs, so forcing true
                // stops an already checked box from showing unchecked.
                box.setChecked(true);

                // The extras "cardNo" and "cardType" are what the result Intent delivers to the
                // Activity that receives this result.
                Intent intent = new Intent();
                intent.putExtra("cardNo", (String) v.getTag());
                intent.putExtra("cardType", (String) v.getTag(R.id.item_data_1));
                ((Activity)context).setResult(Activity.RESULT_OK, intent);
                ((Activity)context).finish();
            }
        });

        // setChecked does not trigger the click listener, so binding never finishes the Activity.
        // TextUtils.equals tolerates null; for example, a selectedCardNo of "A1" checks only the
        // row whose number is "A1".
        if (TextUtils.equals(selectedCardNo, cardNo)) {
            tempHolder.checkBox.setChecked(true);
        } else {
            tempHolder.checkBox.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

}
