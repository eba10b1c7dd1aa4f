/*
 * Presents the user's oil cards as a single-choice picker whose result goes back to the calling
 * screen. The constructor's context must be an ActSelectOilCards Activity, because a checkbox tap
 * uses it in one of two ways. For a type 2 card it reports an error through that activity. For any
 * other card it sets RESULT_OK with the card under the "data" extra and finishes the screen. The
 * checked row is the one whose card number equals selectedNum, and a tap anywhere on the row is
 * forwarded to its checkbox.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.OilCard;
import com.hg365.ui.custom.activity.ActSelectOilCards;
import com.hg365.util.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectOilCardAdapter
        extends RecyclerView.Adapter<SelectOilCardAdapter.SelectOilCardViewHolder> {
    private List<OilCard> cards = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Defaults to empty, so no card is checked until a number is set. A null value matches only a
     * card whose number is also null, since TextUtils.equals treats two nulls as equal.
     */
    private String selectedNum = "";

    public SelectOilCardAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Does not refresh the list, so call it before setCards or follow it with a notify call.
     */
    public void setSelectedNum(String selectedNum) {
        this.selectedNum = selectedNum;
    }

    /**
     * Copies the cards and rebinds all rows. A null argument makes addAll throw.
     */
    public void setCards(List<OilCard> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    @Override
    public SelectOilCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_oilcard, parent, false);
        final SelectOilCardViewHolder holder = new SelectOilCardViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // performClick runs the checkbox listener set in bind, so a row tap and a box tap
                // have one shared outcome.
                holder.getCheckBox().performClick();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectOilCardViewHolder holder, final int position) {
        final OilCard card = cards.get(position);
        String cardNo = cards.get(position).getOilCardNum();
        String strLable = card.getOilCardTypeString();
        holder.companyText.setText(card.getOilCardTypeName());
        // The number is shown in spaced form, while the raw number is what gets matched against
        // selectedNum.
        holder.numberText.setText(CommonUtils.formatWithSpaces(card.getOilCardNum()));
        // The handler captures the bound card itself, so it does not depend on the position
        // staying current.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cbx = (CheckBox) v;
                // Type 2 cards cannot be picked. The box is forced back to unchecked because the
                // click has already toggled it on, an error message goes through the hosting
                // activity, and the screen stays open.
                if(card.getOilCardType() ==2) {
                    cbx.setChecked(false);
                    ((ActSelectOilCards)context).sendErrorMessage("暂不支持中石油");
                } else {
                    // Forced to checked because a tap on an already checked box toggles it off
                    // before this runs.
                    cbx.setChecked(true);
                    Intent intent = new Intent();
                    // Lower-case key "data"; OilCard must be Serializable or Parcelable for
                    // putExtra to take it.
                    intent.putExtra("data", card);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            }
        });
        // Every row sets its state explicitly because a reused holder would otherwise keep a
        // previous card's check.
        if(TextUtils.equals(selectedNum, cardNo)){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        int type = card.getOilCardType();
        // Same icon choice as OilCardAdapter: 1 and 2 get their own icons, and any other type
        // falls back to ic_zs.
        if (type == 1) {
            holder.logoImage.setBackgroundResource(R.mipmap.ic_zsh);
        } else if (type == 2) {
            holder.logoImage.setBackgroundResource(R.mipmap.ic_zsy);
        } else {
            holder.logoImage.setBackgroundResource(R.mipmap.ic_zs);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Finds the row views once; getCheckBox lets the row tap handler reach the checkbox.
     */
    class SelectOilCardViewHolder extends RecyclerView.ViewHolder {
        private TextView companyText;
        private TextView numberText;
        private CheckBox checkBox;
        private ImageView logoImage;

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public SelectOilCardViewHolder(View itemView) {
            super(itemView);
            companyText = itemView.findViewById(R.id.card_company);
            numberText = itemView.findViewById(R.id.card_no);
            checkBox = itemView.findViewById(R.id.checkbox);
            logoImage = itemView.findViewById(R.id.iv_logo);
        }
    }
}
