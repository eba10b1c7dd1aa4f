/*
 * Lists the models of one car brand and reports taps to a CarModelListener. setCarModel stamps the
 * brand's name onto each of its model entries and shows those entries. onBindViewHolder then
 * displays each entry's model name. The click handler reads the holder's position when clicked.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.model.bean.CarModel;

import java.util.ArrayList;
import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter<CarModelAdapter.CarModelHolder> {
    private Context context;
    private CarModel carModel;
    private List<CarModel.ModelList> modelList = new ArrayList<CarModel.ModelList>();
    private LayoutInflater inflater;
    private CarModelListener listener;

    public CarModelAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears first, so a null model or one with no entries leaves an empty list. The carModel
     * field is replaced only when entries exist, and notifyDataSetChanged runs in every case.
     */
    public void setCarModel(CarModel carModel) {
        modelList.clear();
        if (carModel != null) {
            List<CarModel.ModelList> modelLists = carModel.getModelList();
            if (modelLists != null && modelLists.size() > 0) {
                // Inside this loop modelList names each entry, not the adapter's list field. The
                // brand name is therefore written onto the entries themselves, the same objects
                // added below.
                for (CarModel.ModelList modelList : modelLists) {
                    modelList.setBrandName(carModel.getBrandName());
                }
                this.carModel = carModel;
                modelList.addAll(carModel.getModelList());
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; each entry carries the brand name set in setCarModel.
     */
    public List<CarModel.ModelList> getModelList() {
        return modelList;
    }

    @Override
    public CarModelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_car_brand_child, parent,false);
        return new CarModelHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarModelHolder holder, final int position) {
        CarModel.ModelList model = modelList.get(position);

        holder.nameView.setText(model.getModelName());

        // A new handler is set on each bind, but it reads getAdapterPosition when clicked rather
        // than using the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (listener != null) {
                    listener.onItemClick(position,view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    class CarModelHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public CarModelHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(CarModelListener listener) {
        this.listener = listener;
    }

    public interface CarModelListener {
        void onItemClick(int position, View view);
    }
}
