/*
 * Lists the user's cars with brand, plate number, a default-car checkbox and edit and delete
 * actions. setCars copies the given cars into an internal list and redraws every row. Each action
 * goes to one OnCarActionListener as a position plus the tapped view. The row tap reads the
 * position at click time, while the checkbox, edit and delete handlers capture the position given
 * to the bind. The adapter changes no car itself, so the caller must update its data and call
 * setCars again before a change shows.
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
import com.hg365.model.bean.MyCar;

import java.util.ArrayList;
import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.MyCarViewHolder> {
    private List<MyCar> cars = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnCarActionListener listener;
    public MyCarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Replaces the contents and triggers a full rebind. A null argument makes addAll throw, and an
     * empty list clears the screen.
     */
    public void setCars(List<MyCar> cars) {
        this.cars.clear();
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    /**
     * The returned list is the adapter's own, so a listener can fetch the car at a reported
     * position with getCars().get(position).
     */
    public List<MyCar> getCars() {
        return cars;
    }

    @Override
    public MyCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_car, parent, false);
        final MyCarViewHolder holder = new MyCarViewHolder(view);
        // Attached once per holder; the null check lets row taps do nothing until setListener is
        // called.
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
    public void onBindViewHolder(MyCarViewHolder holder, final int position) {
        MyCar car = cars.get(position);
        holder.typeText.setText(car.getBrandName());
        holder.numberText.setText(car.getCarNumber());
        // A usedType of 1 marks the default car, whose box shows the default label and is checked
        // and disabled. Any other value gets the set-default label, enabled and unchecked. Both
        // branches set all three states because a reused holder would otherwise keep a previous
        // row's look.
        if (car.getUsedType() == 1) {
            holder.defaultCheck.setText(context.getString(R.string.ope_default));
            holder.defaultCheck.setChecked(true);
            holder.defaultCheck.setEnabled(false);
        } else {
            holder.defaultCheck.setText(context.getString(R.string.ope_set_default));
            holder.defaultCheck.setEnabled(true);
            holder.defaultCheck.setChecked(false);
        }
        // These handlers are replaced on each bind and keep that bind's position, and they call
        // the listener with no null check, so setListener must be called before any of these views
        // can be tapped.
        holder.defaultCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User taps on the disabled default box do not reach this handler, so it fires
                // only for cars that are not the default.
                listener.onSetDefault(position, v);
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(position, v);
            }
        });
        holder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * Finds the row views once at creation; binding only sets their text and state.
     */
    class MyCarViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView numberText;
        private CheckBox defaultCheck;
        private TextView editText;
        private TextView deleteText;
        public MyCarViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_car_type);
            numberText = itemView.findViewById(R.id.tv_car_num);
            defaultCheck = itemView.findViewById(R.id.ope_set);
            editText = itemView.findViewById(R.id.ope_mod);
            deleteText = itemView.findViewById(R.id.ope_del);
        }
    }

    public void setListener(OnCarActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for each row action. All four receive the adapter position and the view that was
     * tapped.
     */
    public interface OnCarActionListener {
        public abstract void onItemClick(int position,View view);

        public abstract void onSetDefault(int position,View view);
        public abstract void onEdit(int position,View view);
        public abstract void onDelete(int position,View view);
    }
}
