/*
 * Adds no fields and reads a parcel entirely through StoreOrder's constructor.
 */
package com.hg365.model.bean;

import android.os.Parcel;

/**
 * 美容订单 at a store. The fields are StoreOrder's.
 */
public class CarBeautyOrder extends StoreOrder {

    public CarBeautyOrder() {
    }

    protected CarBeautyOrder(Parcel in) {
        super(in);
    }

    /**
     * A CREATOR of its own makes a parceled order come back as CarBeautyOrder, not as the parent
     * type.
     */
    public static final Creator<CarBeautyOrder> CREATOR = new Creator<CarBeautyOrder>() {
        @Override
        public CarBeautyOrder createFromParcel(Parcel source) {
            return new CarBeautyOrder(source);
        }

        @Override
        public CarBeautyOrder[] newArray(int size) {
            return new CarBeautyOrder[size];
        }
    };
}
