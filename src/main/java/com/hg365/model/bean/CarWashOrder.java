/*
 * Adds no fields and reads a parcel entirely through StoreOrder's constructor.
 */
package com.hg365.model.bean;

import android.os.Parcel;

/**
 * 洗车订单 at a store. The fields are StoreOrder's.
 */
public class CarWashOrder extends StoreOrder {

    public CarWashOrder() {
    }

    protected CarWashOrder(Parcel in) {
        super(in);
    }

    /**
     * A CREATOR of its own makes a parceled order come back as CarWashOrder, not as the parent
     * type.
     */
    public static final Creator<CarWashOrder> CREATOR = new Creator<CarWashOrder>() {
        @Override
        public CarWashOrder createFromParcel(Parcel source) {
            return new CarWashOrder(source);
        }

        @Override
        public CarWashOrder[] newArray(int size) {
            return new CarWashOrder[size];
        }
    };
}
