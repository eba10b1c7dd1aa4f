/*
 * Shows car brands as a grid of name-and-logo cells and reports a tapped cell's position and brand
 * to an OnBrandClickListener. Each logo loads through ImageLoader2. setBrands copies the given
 * list and refreshes every cell. onBindViewHolder attaches the click handler only when a listener
 * is already set, so setOnBrandClickListener should be called before setBrands for clicks to reach
 * it.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarModel;
import com.hg365.ui.view.listener.OnBrandClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarBrandGridAdapter extends RecyclerView.Adapter<CarBrandGridAdapter.CarBrandGridHolder> {
    private Context context;
    private List<CarModel> brands = new ArrayList<CarModel>();
    private LayoutInflater inflater;
    private OnBrandClickListener listener;

    public CarBrandGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnBrandClickListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CarBrandGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_car_brand_hot_grid, parent, false);
        return new CarBrandGridHolder(view);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    /**
     * Copies the elements; the adapter keeps its own list.
     */
    public void setBrands(List<CarModel> brands) {
        this.brands.clear();
        this.brands.addAll(brands);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CarBrandGridHolder holder, final int position) {
        final CarModel model = brands.get(position);

        holder.nameView.setText(model.getBrandName());
        ImageLoader2.loadImageDirect(this.context,model.getBrandLogo(),holder.logoView);

        // With no listener, the holder keeps whatever click handler an earlier bind gave it, if
        // any. The handler captures the position and model of this bind.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onBrandClick(position,model);
                }
            });
        }
    }

    class CarBrandGridHolder extends  RecyclerView.ViewHolder{
        private TextView nameView;
        private ImageView logoView;

        public CarBrandGridHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            logoView = (ImageView)itemView.findViewById(R.id.iv_logo);
        }
    }
}
