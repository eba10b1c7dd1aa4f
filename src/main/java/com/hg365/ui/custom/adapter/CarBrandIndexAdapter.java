/*
 * Supplies the two row kinds of an indexed brand list built on the indexablerv IndexableAdapter:
 * index title rows, and brand rows with name and logo. The library uses the title pair of methods
 * for index entries and the content pair for each CarModel. Each create method therefore has to
 * return the holder type that its matching bind method casts to. Logos load through ImageLoader2
 * with the context kept from the constructor.
 */
package com.hg365.ui.custom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg365.R;
import com.hg365.component.ImageLoader2;
import com.hg365.model.bean.CarModel;

public class CarBrandIndexAdapter extends me.yokeyword.indexablerv.IndexableAdapter<CarModel> {
    private LayoutInflater inflater;
    private Context context;

    public CarBrandIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    // creates the holder for an index (letter) row
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_brand_index, parent, false);
        return new CarIndexHolder(view);
    }

    // creates the holder for a brand row
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_brand, parent, false);
        return new CarBrandHolder(view);
    }

    /**
     * Only the index text is set; title rows get no click handling here.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The cast throws ClassCastException unless the holder is a CarIndexHolder made by
        // onCreateTitleViewHolder.
        CarIndexHolder indexHolder = (CarIndexHolder)holder;

        indexHolder.indexView.setText(indexTitle);

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarModel carModel) {
        // The cast throws ClassCastException unless the holder is a CarBrandHolder made by
        // onCreateContentViewHolder.
        CarBrandHolder brandHolder = (CarBrandHolder)holder;

        // Name and logo are set on every bind, so a reused holder shows only the current model.
        brandHolder.nameView.setText(carModel.getBrandName());
        ImageLoader2.loadImageDirect(context,carModel.getBrandLogo(),brandHolder.logoView);
    }

    /**
     * Holder for brand rows; its views are looked up once here and read by
     * onBindContentViewHolder.
     */
    private class CarBrandHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        ImageView logoView;

        public CarBrandHolder(View itemView) {
            super(itemView);

            nameView = (TextView)itemView.findViewById(R.id.tv_name);
            logoView = (ImageView)itemView.findViewById(R.id.iv_logo);
        }
    }

    private class CarIndexHolder extends RecyclerView.ViewHolder{
        TextView indexView;

        public CarIndexHolder(View itemView) {
            super(itemView);

            indexView = (TextView)itemView.findViewById(R.id.tv_index);
        }
    }
}
