/*
 * Shows the user's cars as a single-choice list inside a picker Activity and returns the chosen
 * car to whoever started that Activity. The constructor's context must be an Activity, because a
 * checkbox tap casts it, sets RESULT_OK with the car under the "Data" extra and finishes it. Which
 * box is checked comes from selectedId, compared with each car's id during bind. A tap anywhere on
 * the row is redirected to its checkbox, so both paths end in the same result.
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
import com.hg365.model.bean.MyCar;

import java.util.ArrayList;
import java.util.List;

public class MyCarSelectAdapter extends RecyclerView.Adapter<MyCarSelectAdapter.MyCarSelectViewHolder> {
    private List<MyCar> cars = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Id of the car shown as checked; null or empty means none. Both setSelectedId and
     * onBindViewHolder write it.
     */
    private String selectedId;

    /**
     * Does not refresh the list, so call it before setCars or follow it with a notify call.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public MyCarSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the cars and rebinds every row. When selectedId is set, each car needs a non-null id,
     * since bind calls getId().equals on it.
     */
    public void setCars(List<MyCar> cars) {
        this.cars.clear();
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    @Override
    public MyCarSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_selector_mycar, parent, false);
        final MyCarSelectViewHolder holder = new MyCarSelectViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs the listener that bind set on the checkbox, so tapping
                // anywhere in the row picks the car and closes the screen.
                holder.getCheckBox().performClick();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCarSelectViewHolder holder, final int position) {
        MyCar car = cars.get(position);
        holder.brandText.setText(car.getBrandName());
        holder.numberText.setText(car.getCarNumber());
        // For example, with selectedId "7" only the car whose getId() returns "7" is checked.
        // Every other row is unchecked explicitly, because a recycled holder keeps its old check
        // state.
        if (selectedId != null && !TextUtils.isEmpty(selectedId)) {
            if (car.getId().equals(selectedId)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setChecked(false);
        }
        // The car is stored as the checkbox tag so the click handler reads the bound car from the
        // view, not from the list by position.
        holder.checkBox.setTag(car);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cbx = (CheckBox) v;
                // The box is forced to checked because the click has already toggled it, and a tap
                // on a box that was already checked would otherwise leave it unchecked.
                cbx.setChecked(true);
                Intent intent = new Intent();
                // MyCar must be Serializable or Parcelable for putExtra to take it; the receiving
                // screen reads it under "Data" with a capital D.
                intent.putExtra("Data", (MyCar) v.getTag());
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        // Auto-select the default car when nothing has been selected yet
        if( car.getUsedType() == 1 && position == 0 &&
                (selectedId == null || TextUtils.isEmpty(selectedId))) {
            // selectedId is set before the box is checked, so later binds of row 0 no longer meet
            // the auto-select condition.
            selectedId = car.getId();
            // Only row 0 is considered, so a default car at any other position is not picked this
            // way.
            holder.getCheckBox().setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    class MyCarSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView brandText;
        private TextView numberText;
        private CheckBox checkBox;

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public MyCarSelectViewHolder(View itemView) {
            super(itemView);
            brandText = itemView.findViewById(R.id.tv_car_type);
            numberText = itemView.findViewById(R.id.tv_car_num);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
